/*
 * Runs after a password is set successfully. It caches the pending password request, clears the
 * activities above the check activity, shows a success toast, hides the error message and sets
 * pwdSet.
 */
package com.baidu.wallet.paysdk.ui;

import com.baidu.wallet.base.controllers.PasswordController.IPwdListener;
import com.baidu.wallet.core.beans.BeanRequestCache;
import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.core.utils.ResUtils;

/**
 * 设置密码成功回调
 *
 */
public class PwdCheckPwdListener implements IPwdListener {
    final PwdCheckActivity activity;

    PwdCheckPwdListener(PwdCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(int errorCode, String errMsg) {
    }

    @Override
    public void onSucceed(String pwd) {
        // The request is cached under its own request id, and only when a request exists.
        if (activity.mPwdRequest != null) {
            BeanRequestCache.getInstance().addBeanRequestToCache(
                    activity.mPwdRequest.getRequestId(), activity.mPwdRequest);
        }
        // Clearing the activities above brings the check activity back to the top before the toast
        // and the error-hiding run.
        PwdCheckActivity.clearTasksTopOf(activity);
        GlobalUtils.toast(activity.getActivity(), ResUtils.getString(
                activity.getActivity(), "ebpay_set_pwd_success"));
        activity.hideErrorMsg();
        activity.pwdSet = true;
    }

}
