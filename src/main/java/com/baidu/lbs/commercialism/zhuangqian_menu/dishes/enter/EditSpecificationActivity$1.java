package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Cancel button. It hides the keyboard first, then finishes without a result, so the caller gets
 * the default canceled result.
 */
public class EditSpecificationActivity$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final EditSpecificationActivity activity;

    EditSpecificationActivity$1(EditSpecificationActivity editSpecificationActivity) {
        this.activity = editSpecificationActivity;
    }

    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3452, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3452, new Class[]{View.class}, Void.TYPE);
            return;
        }
        this.activity.dismissInputMethod();
        this.activity.finish();
    }
}
