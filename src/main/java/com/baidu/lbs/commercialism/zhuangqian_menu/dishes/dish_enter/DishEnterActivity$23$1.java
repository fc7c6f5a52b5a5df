/*
 * Retry button listener for the network-error view. It asks the presenter to load dish categories
 * again and shows the loading indicator, reaching the activity through the enclosing retry
 * listener.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DishEnterActivity$23$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The enclosing DishEnterActivity$23, used only to reach its activity field.
     */
    final DishEnterActivity$23 outer;

    DishEnterActivity$23$1(DishEnterActivity$23 outer) {
        this.outer = outer;
    }

    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2892, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2892, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The reload request is issued first and the loading indicator shown right after, on the
        // same click.
        this.outer.activity.mPresenter.loadCategories();
        this.outer.activity.showLoading();
    }
}
