/*
 * Click listener whose only job, unless a Robust patch takes the call, is to ask the activity to
 * show its exit dialog.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DishEnterActivity$24 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DishEnterActivity activity;

    DishEnterActivity$24(DishEnterActivity dishEnterActivity) {
        this.activity = dishEnterActivity;
    }

    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2894, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2894, new Class[]{View.class}, Void.TYPE);
        } else {
            // Nothing is closed here; leaving the screen is decided in the dialog, whose button
            // handler is DishEnterActivity$25.
            this.activity.showExitDialog();
        }
    }
}
