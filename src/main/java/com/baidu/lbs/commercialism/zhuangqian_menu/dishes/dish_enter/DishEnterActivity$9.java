/*
 * Click listener that opens the attribute popup with index -1. It creates DishAttributePopWindow
 * on first use, anchored at the title's root view and sharing the activity's presenter.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DishEnterActivity$9 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DishEnterActivity activity;

    DishEnterActivity$9(DishEnterActivity dishEnterActivity) {
        this.activity = dishEnterActivity;
    }

    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2904, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2904, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Kept on the activity, so repeated clicks reuse one popup instead of creating a new
        // window each time.
        if (this.activity.mDishAttributePopWindow == null) {
            this.activity.mDishAttributePopWindow = new DishAttributePopWindow(this.activity, this.activity.mTitle.getRootView(), this.activity.mPresenter);
        }
        // -1 gives no row index, matching the -1 convention that DishEnterActivity$22 uses for
        // adding a time range.
        this.activity.mDishAttributePopWindow.showPopwindow(-1);
    }
}
