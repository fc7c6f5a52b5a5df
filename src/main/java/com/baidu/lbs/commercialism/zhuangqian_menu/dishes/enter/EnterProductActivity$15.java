/*
 * Saves the weekday popup's choice. It logs a StatService event, replaces the activity's selected
 * weeks with the popup's selection, redraws the weekday display and dismisses the popup; nothing
 * happens if mWeekPopWindow is null.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import android.view.View;

import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EnterProductActivity$15 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final EnterProductActivity activity;

    EnterProductActivity$15(EnterProductActivity enterProductActivity) {
        this.activity = enterProductActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3465, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3465, new Class[]{View.class}, Void.TYPE);
        } else if (this.activity.mWeekPopWindow != null) {
            StatService.onEvent(this.activity, "dish_manage", "保存星期几");
            // Unlike the category confirm in $14, an empty week selection is accepted and stored
            // as is. The clear must come before addAll so that the result is exactly the popup's
            // set, with no leftover days.
            this.activity.mSelectedWeeks.clear();
            this.activity.mSelectedWeeks.addAll(this.activity.mWeekPopWindow.getSelectedWeeks());
            this.activity.refreshAvailableWeekView();
            this.activity.mWeekPopWindow.dismiss();
        }
    }
}
