package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Save button. It hides the keyboard before validating, so if a check fails the screen stays open
 * with the keyboard already hidden.
 */
public class EditSpecificationActivity$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final EditSpecificationActivity activity;

    EditSpecificationActivity$2(EditSpecificationActivity editSpecificationActivity) {
        this.activity = editSpecificationActivity;
    }

    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3453, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3453, new Class[]{View.class}, Void.TYPE);
            return;
        }
        this.activity.dismissInputMethod();
        this.activity.onRightClick();
    }
}
