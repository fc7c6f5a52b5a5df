package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_supplier;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Right button in default mode. onSortClick runs while the adapter is still in "default" mode, and
 * only then is sort mode entered.
 */
public class BaseDishActivity$5 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BaseDishActivity activity;

    BaseDishActivity$5(final BaseDishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, BaseDishActivity$5.changeQuickRedirect, false, 3316, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, BaseDishActivity$5.changeQuickRedirect, false, 3316, new Class[]{View.class}, Void.TYPE);
            return;
        }
        activity.onSortClick();
        activity.setSortTitleMode();
    }
}
