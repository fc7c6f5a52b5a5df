/*
 * Runs after a payment password is set successfully. It hides the set-password tip and refreshes
 * the pay state, clears the activities above the pay activity, shows a success toast, and caches
 * the pending request under its id.
 */
package com.baidu.wallet.paysdk.ui;

import android.view.View;

import com.baidu.wallet.base.controllers.PasswordController.IPwdListener;
import com.baidu.wallet.core.beans.BeanRequestCache;
import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.core.utils.ResUtils;

public class PwdPaySetListener implements IPwdListener {
    final PwdPayActivity activity;

    PwdPaySetListener(PwdPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(int errorCode, String errMsg) {
    }

    @Override
    public void onSucceed(String pwd) {
        // refreshPayState runs only when the tip layout exists, so a screen without the tip also
        // skips the refresh.
        if (activity.setPwdTipLayout != null) {
            activity.setPwdTipLayout.setVisibility(View.GONE);
            activity.refreshPayState();
        }
        PwdPayActivity.clearTasksTopOf(activity);
        GlobalUtils.toast(activity.context, ResUtils.getString(activity.context,
                "ebpay_set_pwd_success"));
        // When pwdRequest is null, nothing is cached.
        if (activity.pwdRequest != null) {
            BeanRequestCache.getInstance().addBeanRequestToCache(
                    activity.pwdRequest.getRequestId(), activity.pwdRequest);
        }
    }

}
