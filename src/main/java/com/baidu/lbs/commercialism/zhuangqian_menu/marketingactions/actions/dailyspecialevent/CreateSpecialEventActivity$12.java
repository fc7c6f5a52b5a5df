/*
 * An item-click listener for the starting-price popup list. It stores the clicked position as
 * mSpecialEventCreate.startPriceRule, refreshes the form, and closes the popup.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CreateSpecialEventActivity$12 implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CreateSpecialEventActivity outer;

    CreateSpecialEventActivity$12(CreateSpecialEventActivity activity) {
        this.outer = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 4068, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 4068, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // The position itself becomes the rule value, so the item order in the popup defines the
        // rule numbers. Tapping the first row gives 0, the second gives 1, and so on.
        this.outer.mSpecialEventCreate.startPriceRule = position;
        // The form is refreshed before the popup closes, so the new rule is already shown when the
        // popup disappears.
        this.outer.refreshUI(false);
        this.outer.dismissStartingPriceWindow();
    }
}
