package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_supplier;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * When the adapter reports completion, the whole list is fetched again through getDishRequest.
 */
public class BaseDishActivity$7 implements BaseDishAdapter.OnCompleteListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BaseDishActivity activity;

    BaseDishActivity$7(final BaseDishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        if (PatchProxy.isSupport(new Object[0], this, BaseDishActivity$7.changeQuickRedirect, false, 3318, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, BaseDishActivity$7.changeQuickRedirect, false, 3318, new Class[0], Void.TYPE);
            return;
        }
        activity.getDishRequest();
    }
}
