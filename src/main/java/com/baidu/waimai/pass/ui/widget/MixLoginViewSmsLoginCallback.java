/*
 * Handles the result of the SMS-code login that MixLoginView starts. Every callback first
 * dismisses the loading dialog and then reports back through MixLoginView's fields. A successful
 * login goes to the multi-mode success listener together with the view's current mLoginPassMode. A
 * weak password is passed straight to one listener when no phone is involved. When a bound phone
 * is known, the user must first confirm a dialog. When there is no bound phone, only a tips dialog
 * is shown. Any listener that is null is skipped.
 */
package com.baidu.waimai.pass.ui.widget;

import android.content.DialogInterface;

import com.baidu.waimai.pass.http.LoginCallback;
import com.baidu.waimai.pass.model.PassAccount;
import com.baidu.waimai.pass.ui.utils.DialogUtil;
import com.baidu.waimai.pass.ui.utils.PassUtil;

/**
 * Result of the SMS-code login (phone or account + SMS code).
 */
public class MixLoginViewSmsLoginCallback extends LoginCallback {
    /**
     * MixLoginView that owns the listeners, context and login mode read by each callback.
     */
    final MixLoginView loginView;

    MixLoginViewSmsLoginCallback(MixLoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onFail(int errNo, String msg) {
        DialogUtil.dismissLoadingDialog();
        PassUtil.showToast(loginView.mContext, msg);
    }

    @Override
    public void onLogin(PassAccount passAccount) {
        DialogUtil.dismissLoadingDialog();
        // With no listener set, a successful login only closes the loading dialog.
        if (loginView.mOnMultiModeLoginSuccessListener != null) {
            loginView.mOnMultiModeLoginSuccessListener.onMultiModeLoginSuccess(passAccount, loginView.mLoginPassMode);
        }
    }

    @Override
    public void onWeakPwdException(String weakPassToken, String msg) {
        DialogUtil.dismissLoadingDialog();
        if (loginView.mOnWeakPwdListener != null) {
            loginView.mOnWeakPwdListener.onWeakPwd(weakPassToken, msg);
        }
    }

    @Override
    public void onWeakPwdWithPhoneException(final String weakPassToken, final String bindPhone, final String msg) {
        // String.valueOf keeps a null msg from reaching the dialog; it then shows the text null.
        DialogUtil.dismissLoadingDialog();
        // The listener is called only if the user confirms this dialog.
        DialogManager.showConfirm(loginView.mContext, String.valueOf(msg), "立即修改", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (loginView.mOnWeakPwdWithPhoneListener != null) {
                    // Token, phone and message are the values captured when the failure arrived,
                    // not values read at click time.
                    loginView.mOnWeakPwdWithPhoneListener.onWeakPwd(weakPassToken, bindPhone, msg);
                }
            }
        });
    }

    @Override
    public void onWeakPwdNoPhoneException(String msg) {
        DialogUtil.dismissLoadingDialog();
        // Unlike the other weak-password cases, this one notifies no listener; the user only sees
        // the tips.
        DialogManager.showTips(loginView.mContext, String.valueOf(msg));
    }
}
