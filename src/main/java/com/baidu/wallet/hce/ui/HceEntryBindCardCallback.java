/*
 * Handles the result of card binding started from the entry screen. On success it logs a
 * statistic, copies any cached pay password into the mobile password store, and sends the real
 * open request. On failure it logs the error message and closes the entry screen.
 */
package com.baidu.wallet.hce.ui;

import com.baidu.wallet.base.controllers.PasswordController;
import com.baidu.wallet.base.stastics.PayStatisticsUtil;
import com.baidu.wallet.base.stastics.StatServiceEvent;
import com.baidu.wallet.core.beans.BeanRequestCache;
import com.baidu.wallet.paysdk.api.BaiduPay.IBindCardCallback;
import com.baidu.wallet.paysdk.datamodel.PwdRequest;

public class HceEntryBindCardCallback implements IBindCardCallback {
    final HceEntryActivity activity;

    HceEntryBindCardCallback(HceEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChangeSucceed() {
        PayStatisticsUtil.onEvent(activity.getActivity(), StatServiceEvent.EVENT_QUICK_PASS_BINDCARD_SUCCESS);
        // 开始开通
        PwdRequest initCardRequest = (PwdRequest) BeanRequestCache.getInstance().getBeanRequestFromCache(
                "key_pwd_request");
        // When no request is cached, the stored mobile password is left unchanged before the open
        // request is sent.
        if (initCardRequest != null) {
            PasswordController.getPassWordInstance().setMobilePassword(activity.getActivity(), initCardRequest.mPayPass);
        }
        // true makes requestOpenService use the open bean (3590) rather than the query bean.
        activity.requestOpenService(true);
    }

    @Override
    public void onChangeFailed(String errormsg) {
        PayStatisticsUtil.onEvent(activity.getActivity(), StatServiceEvent.EVENT_QUICK_PASS_BINDCARD_FAIL,"",errormsg);
        activity.finish();
    }

}
