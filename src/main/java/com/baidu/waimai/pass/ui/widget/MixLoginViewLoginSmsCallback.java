package com.baidu.waimai.pass.ui.widget;

import com.baidu.lbs.commercialism.R;
import com.baidu.waimai.pass.http.SmsCodeCallback;
import com.baidu.waimai.pass.ui.utils.DialogUtil;
import com.baidu.waimai.pass.ui.utils.PassUtil;

/**
 * Result of the login SMS request: starts the countdown on the send button, or shows the error.
 */
public class MixLoginViewLoginSmsCallback extends SmsCodeCallback {
    final MixLoginView loginView;

    MixLoginViewLoginSmsCallback(MixLoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onCountdown(int second) {
        DialogUtil.dismissLoadingDialog();
        PassUtil.showToast(loginView.mContext, R.string.sms_vcode_send_success_tips);
        // A countdown of 0 or less starts nothing.
        if (second > 0) {
            loginView.mBtnSendSms.startCountDown(second);
            loginView.setNeedVoiceCode(false);
        }
    }

    @Override
    public void onFail(int errNo, String msg) {
        DialogUtil.dismissLoadingDialog();
        PassUtil.showToast(loginView.mContext, msg);
    }
}
