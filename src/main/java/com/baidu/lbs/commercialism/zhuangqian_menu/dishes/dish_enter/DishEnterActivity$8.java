/*
 * Text-tap listener for the specification list. Tapping a row's text opens the specification popup
 * for that row's position, creating the popup on first use.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import com.baidu.lbs.widget.enter.EnterMultyView$OnItemTxtClickListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DishEnterActivity$8 implements EnterMultyView$OnItemTxtClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DishEnterActivity activity;

    DishEnterActivity$8(DishEnterActivity dishEnterActivity) {
        this.activity = dishEnterActivity;
    }

    public void onItemTxtClick(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2903, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2903, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Same lazy creation as DishEnterActivity$6; whichever listener runs first builds the
        // popup and both reuse it afterwards.
        if (this.activity.mDishSpecificationPopWindow == null) {
            this.activity.mDishSpecificationPopWindow = new DishSpecificationPopWindow(this.activity, this.activity.mTitle.getRootView(), this.activity.mPresenter);
        }
        // The tapped row's position is passed on, unlike the -1 used by DishEnterActivity$6.
        this.activity.mDishSpecificationPopWindow.showPopwindow(position);
    }
}
