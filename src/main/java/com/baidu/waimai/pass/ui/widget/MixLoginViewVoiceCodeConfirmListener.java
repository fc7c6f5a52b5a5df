/*
 * Asks the pass service to send a voice verification code to the account typed in MixLoginView's
 * username field, once the user confirms the dialog. A loading dialog is opened first, and both
 * result callbacks close it. On success, the send button starts its countdown. A failure only
 * shows the server message as a toast.
 */
package com.baidu.waimai.pass.ui.widget;

import android.content.DialogInterface;

import com.baidu.lbs.commercialism.R;
import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.http.SmsCodeCallback;
import com.baidu.waimai.pass.ui.utils.DialogUtil;
import com.baidu.waimai.pass.ui.utils.PassUtil;

/**
 * Confirm button of the voice-code dialog: requests the voice call for the account.
 */
public class MixLoginViewVoiceCodeConfirmListener implements DialogInterface.OnClickListener {
    final MixLoginView loginView;

    MixLoginViewVoiceCodeConfirmListener(MixLoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both branches of the callback below dismiss this loading dialog.
        DialogUtil.createLoadingDialog(loginView.mContext);
        PassManager.getInstance().getService().getVoiceCode(PassUtil.getValue(loginView.mEtUsername),
                new SmsCodeCallback() {
                    @Override
                    public void onCountdown(int second) {
                        DialogUtil.dismissLoadingDialog();
                        PassUtil.showToast(loginView.mContext, R.string.voice_vcode_send_success_tips);
                        // A second value of 0 or less still shows the success toast, but it starts
                        // no countdown and leaves setNeedVoiceCode untouched.
                        if (second > 0) {
                            loginView.mBtnSendSms.startCountDown(second);
                            // Cleared only after a countdown has started.
                            loginView.setNeedVoiceCode(false);
                        }
                    }

                    @Override
                    public void onFail(int errNo, String msg) {
                        DialogUtil.dismissLoadingDialog();
                        PassUtil.showToast(loginView.mContext, msg);
                    }
                });
    }
}
