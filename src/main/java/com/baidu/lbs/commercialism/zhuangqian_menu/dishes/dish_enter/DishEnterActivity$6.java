/*
 * Click listener that opens the specification popup with index -1. It creates
 * DishSpecificationPopWindow on first use, anchored at the title's root view and sharing the
 * activity's presenter, then shows it.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DishEnterActivity$6 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DishEnterActivity activity;

    DishEnterActivity$6(DishEnterActivity dishEnterActivity) {
        this.activity = dishEnterActivity;
    }

    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2901, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2901, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The popup is stored on the activity, so later clicks here and in DishEnterActivity$8
        // reuse the same instance instead of building a new one.
        if (this.activity.mDishSpecificationPopWindow == null) {
            this.activity.mDishSpecificationPopWindow = new DishSpecificationPopWindow(this.activity, this.activity.mTitle.getRootView(), this.activity.mPresenter);
        }
        // -1 gives no row index, in contrast to DishEnterActivity$8, which passes the tapped row's
        // position.
        this.activity.mDishSpecificationPopWindow.showPopwindow(-1);
    }
}
