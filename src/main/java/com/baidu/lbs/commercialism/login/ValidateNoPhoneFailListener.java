/*
 * When the recovery form reports an account with no phone, closes FindPasswordActivity and does
 * nothing more.
 */
package com.baidu.lbs.commercialism.login;

import com.baidu.waimai.pass.ui.widget.ForgetPwdView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ValidateNoPhoneFailListener implements ForgetPwdView.OnValidateNoPhoneFailListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FindPasswordActivity activity;

    ValidateNoPhoneFailListener(FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnValidateNoPhoneFail(String account) {
        if (PatchProxy.isSupport(new Object[]{account}, this, changeQuickRedirect, false, 1514, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{account}, this, changeQuickRedirect, false, 1514, new Class[]{String.class}, Void.TYPE);
        } else {
            // The account argument is not read, and this listener shows no message before closing
            // the screen.
            this.activity.finish();
        }
    }
}
