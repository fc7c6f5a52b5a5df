/*
 * Tells the privacy protection activity that the password check passed by calling onPwdChecked. A
 * failed check triggers nothing here.
 */
package com.baidu.wallet.paysdk.ui;

import com.baidu.wallet.base.controllers.PasswordController.IPwdListener;

public class PrivacyProtectionPwdListener implements IPwdListener {
    final PrivacyProtectionActivity activity;

    PrivacyProtectionPwdListener(PrivacyProtectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(int errorCode, String errMsg) {
    }

    @Override
    public void onSucceed(String pwd) {
        activity.onPwdChecked();
    }
}
