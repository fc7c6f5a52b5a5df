package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_supplier;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Left button in default mode: closes the screen. While sorting, the cancel listener replaces it.
 */
public class BaseDishActivity$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BaseDishActivity activity;

    BaseDishActivity$4(final BaseDishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, BaseDishActivity$4.changeQuickRedirect, false, 3315, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, BaseDishActivity$4.changeQuickRedirect, false, 3315, new Class[]{View.class}, Void.TYPE);
            return;
        }
        activity.finish();
    }
}
