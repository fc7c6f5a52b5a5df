/*
 * Delete listener for the specification list view: a delete on a row forwards that row's position
 * to the presenter's deleteSpecification.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import com.baidu.lbs.widget.enter.EnterMultyView$OnItemDelListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DishEnterActivity$7 implements EnterMultyView$OnItemDelListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DishEnterActivity activity;

    DishEnterActivity$7(DishEnterActivity dishEnterActivity) {
        this.activity = dishEnterActivity;
    }

    public void onItemDel(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2902, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2902, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // The position is passed through unchanged, with no bounds check in this listener.
            this.activity.mPresenter.deleteSpecification(position);
        }
    }
}
