/*
 * An item-click listener for the popup that chooses how this event relates to other shopping-limit
 * activities. It stores the clicked position as mSpecialEventCreate.conflictActivity, refreshes
 * the form, and closes the popup.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CreateSpecialEventActivity$13 implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CreateSpecialEventActivity outer;

    CreateSpecialEventActivity$13(CreateSpecialEventActivity activity) {
        this.outer = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 4069, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 4069, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // The position is stored directly as the value, so row 0 gives 0 and row 1 gives 1.
        // Reordering the popup's items changes the meaning of the stored value.
        this.outer.mSpecialEventCreate.conflictActivity = position;
        // The form is refreshed before the popup closes, so the new choice is already shown when
        // it disappears.
        this.outer.refreshUI(false);
        this.outer.dismissOtherShoppingLimitWindow();
    }
}
