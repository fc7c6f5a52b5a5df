/*
 * Records a statistics event through PayStatisticsUtil with the owner's activity context when
 * setting the password succeeds. A failure is ignored, and nothing else happens.
 */
package com.baidu.wallet.paysdk.ui;

import com.baidu.wallet.base.controllers.PasswordController.IPwdListener;
import com.baidu.wallet.base.stastics.PayStatisticsUtil;

public class SetPwdStatListener implements IPwdListener {
    final SetPwdClickListener owner;

    SetPwdStatListener(SetPwdClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFail(int errorCode, String errMsg) {
    }

    @Override
    public void onSucceed(String pwd) {
        PayStatisticsUtil.onEvent(owner.activity.context, "", "", "");
    }
}
