/*
 * Runs after a forgotten password has been reset. It marks the activity as reset, clears the
 * activities stacked above it, shows a success toast and records a statistics event. A failure
 * does nothing.
 */
package com.baidu.wallet.paysdk.ui;

import com.baidu.wallet.base.controllers.PasswordController.IPwdListener;
import com.baidu.wallet.base.stastics.PayStatisticsUtil;
import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.core.utils.ResUtils;

public class ForgetPwdListener implements IPwdListener {
    final ForgetPwdClickListener owner;

    ForgetPwdListener(ForgetPwdClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFail(int errorCode, String errMsg) {
    }

    @Override
    public void onSucceed(String pwd) {
        owner.activity.pwdReset = true;
        // clearTasksTopOf is a static method on PwdManagerActivity and is applied here to the
        // owning activity.
        PwdManagerActivity.clearTasksTopOf(owner.activity);
        GlobalUtils.toast(owner.activity, ResUtils.getString(owner.activity.context, "ebpay_pwd_forget_success"));
        PayStatisticsUtil.onEvent(owner.activity.context, "", "", "");
    }

}
