/*
 * After a card is bound from the payment screen, queues a payment refresh, copies any cached pay
 * password into the mobile password store, and starts payment again; a failed binding does nothing
 * here.
 */
package com.baidu.wallet.hce.ui;

import com.baidu.wallet.base.controllers.PasswordController;
import com.baidu.wallet.core.beans.BeanRequestCache;
import com.baidu.wallet.paysdk.api.BaiduPay.IBindCardCallback;
import com.baidu.wallet.paysdk.datamodel.PwdRequest;

public class HCEPayBindCardCallback implements IBindCardCallback {

    final HCEPayMainActivity activity;

    HCEPayBindCardCallback(HCEPayMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChangeSucceed() {
        // 开始支付
        activity.contentView.post(new HCEPayRefreshRunnable(this));
        PwdRequest initCardRequest = (PwdRequest) BeanRequestCache.getInstance().getBeanRequestFromCache(
                "key_pwd_request");
        // When no request is cached, the stored mobile password is left unchanged.
        if (initCardRequest != null) {
            PasswordController.getPassWordInstance().setMobilePassword(activity.getActivity(), initCardRequest.mPayPass);
        }

        activity.startPayment();
    }

    @Override
    public void onChangeFailed(String errorMsg) {

    }

}
