/*
 * Handles each outcome of the password login that may need a captcha, acting directly on
 * MixLoginView's package-private fields. Every branch first closes the loading dialog. Failures
 * and all weak-password cases also refresh the captcha. Success passes the account and
 * mLoginPassMode to the multi-mode listener, while the weak-password cases go to a listener, a
 * confirm dialog or a plain tip.
 */
package com.baidu.waimai.pass.ui.widget;

import com.baidu.waimai.pass.http.LoginCallback;
import com.baidu.waimai.pass.model.PassAccount;
import com.baidu.waimai.pass.ui.utils.DialogUtil;
import com.baidu.waimai.pass.ui.utils.PassUtil;

/**
 * Result of the password login (with the image captcha once the server asks for it).
 */
public class MixLoginViewCaptchaLoginCallback extends LoginCallback {
    final MixLoginView loginView;

    MixLoginViewCaptchaLoginCallback(MixLoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onCaptchaRequire(String captchaToken, String msg) {
        DialogUtil.dismissLoadingDialog();
        PassUtil.showToast(loginView.mContext, msg);
        // The server supplies the token used to load the captcha image.
        loginView.getCaptcha(captchaToken);
    }

    @Override
    public void onFail(int errNo, String msg) {
        DialogUtil.dismissLoadingDialog();
        PassUtil.showToast(loginView.mContext, msg);
        // Unlike onCaptchaRequire, a general failure refreshes the current captcha rather than
        // loading one from a fresh token.
        loginView.refreshCaptcha();
    }

    @Override
    public void onLogin(PassAccount passAccount) {
        DialogUtil.dismissLoadingDialog();
        if (loginView.mOnMultiModeLoginSuccessListener != null) {
            // mLoginPassMode is read when the answer arrives, so it reports the mode set at that
            // moment.
            loginView.mOnMultiModeLoginSuccessListener.onMultiModeLoginSuccess(passAccount, loginView.mLoginPassMode);
        }
    }

    @Override
    public void onWeakPwdException(String weakPassToken, String msg) {
        DialogUtil.dismissLoadingDialog();
        loginView.refreshCaptcha();
        if (loginView.mOnWeakPwdListener != null) {
            // With no weak-password listener, this case ends silently after the captcha refresh.
            loginView.mOnWeakPwdListener.onWeakPwd(weakPassToken, msg);
        }
    }

    @Override
    public void onWeakPwdWithPhoneException(final String weakPassToken, final String bindPhone, final String msg) {
        DialogUtil.dismissLoadingDialog();
        loginView.refreshCaptcha();
        // The listener is called only if the user confirms this dialog.
        DialogManager.showConfirm(loginView.mContext, String.valueOf(msg), "立即修改", new MixLoginViewWeakPwdConfirmListener(this, weakPassToken, bindPhone, msg));
    }

    @Override
    public void onWeakPwdNoPhoneException(String msg) {
        DialogUtil.dismissLoadingDialog();
        loginView.refreshCaptcha();
        // No listener is called for this case; String.valueOf shows a null message as the text
        // "null" instead of failing.
        DialogManager.showTips(loginView.mContext, String.valueOf(msg));
    }
}
