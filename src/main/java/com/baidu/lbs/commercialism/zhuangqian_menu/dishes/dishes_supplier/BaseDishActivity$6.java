package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_supplier;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Retry button on the list's error view, which re-issues the request. It is attached only when the
 * error view provides one.
 */
public class BaseDishActivity$6 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BaseDishActivity activity;

    BaseDishActivity$6(final BaseDishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, BaseDishActivity$6.changeQuickRedirect, false, 3317, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, BaseDishActivity$6.changeQuickRedirect, false, 3317, new Class[]{View.class}, Void.TYPE);
            return;
        }
        activity.getDishRequest();
    }
}
