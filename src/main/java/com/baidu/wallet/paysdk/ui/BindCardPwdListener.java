/*
 * Password callback for the pay-way screen. Once the password succeeds, it continues with
 * bind-card payment through PayController, passing the activity's context, its intent and false. A
 * failure does nothing.
 */
package com.baidu.wallet.paysdk.ui;

import com.baidu.wallet.base.controllers.PasswordController.IPwdListener;
import com.baidu.wallet.base.controllers.PayController;

public class BindCardPwdListener implements IPwdListener {
    final SelectPayWayActivity activity;

    BindCardPwdListener(SelectPayWayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(int errorCode, String errMsg) {
    }

    @Override
    public void onSucceed(String pwd) {
        PayController.getInstance().bindCardPay(
                activity.mContext, activity.getIntent(), false);
    }

}
