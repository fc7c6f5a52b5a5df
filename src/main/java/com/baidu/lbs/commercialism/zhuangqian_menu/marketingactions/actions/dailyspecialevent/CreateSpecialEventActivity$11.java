/*
 * An item-click listener for the activity-description popup list. It stores the clicked position
 * as mSpecialEventCreate.activityDescIdx, refreshes the form, and closes the popup.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CreateSpecialEventActivity$11 implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CreateSpecialEventActivity outer;

    CreateSpecialEventActivity$11(CreateSpecialEventActivity activity) {
        this.outer = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 4067, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 4067, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // The raw list position is stored as an index. It matches a description only while the
        // popup's items keep the same order as the list that later reads this index.
        this.outer.mSpecialEventCreate.activityDescIdx = position;
        // The form is refreshed before the popup closes, so the new choice is already shown when
        // the popup disappears.
        this.outer.refreshUI(false);
        this.outer.dismissActivityDescWindow();
    }
}
