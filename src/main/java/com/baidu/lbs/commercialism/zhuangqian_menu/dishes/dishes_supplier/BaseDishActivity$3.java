package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_supplier;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Right button in sort mode. onSortDoneClick runs while the adapter is still in "sort" mode, and
 * only then does the title return to default.
 */
public class BaseDishActivity$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BaseDishActivity activity;

    BaseDishActivity$3(final BaseDishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, BaseDishActivity$3.changeQuickRedirect, false, 3314, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, BaseDishActivity$3.changeQuickRedirect, false, 3314, new Class[]{View.class}, Void.TYPE);
            return;
        }
        activity.onSortDoneClick();
        activity.setDefaultTitleMode();
    }
}
