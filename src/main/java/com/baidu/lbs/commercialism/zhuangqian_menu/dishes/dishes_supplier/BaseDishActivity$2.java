package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_supplier;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Left button in sort mode. Leaves sort mode without calling onSortDoneClick, then reloads the
 * list through getDishRequest.
 */
public class BaseDishActivity$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BaseDishActivity activity;

    BaseDishActivity$2(final BaseDishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, BaseDishActivity$2.changeQuickRedirect, false, 3313, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, BaseDishActivity$2.changeQuickRedirect, false, 3313, new Class[]{View.class}, Void.TYPE);
            return;
        }
        activity.setDefaultTitleMode();
        activity.getDishRequest();
    }
}
