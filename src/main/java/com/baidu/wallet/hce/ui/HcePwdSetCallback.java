/*
 * Handles the outcome of setting a payment password for HceEntryActivity. On success it records a
 * statistics event and takes the password request cached under "key_pwd_request". It copies that
 * request's password into PasswordController and asks the activity to open the service. On failure
 * it records the reason and finishes the activity.
 */
package com.baidu.wallet.hce.ui;

import com.baidu.wallet.base.controllers.PasswordController;
import com.baidu.wallet.base.stastics.PayStatisticsUtil;
import com.baidu.wallet.base.stastics.StatServiceEvent;
import com.baidu.wallet.core.beans.BeanRequestCache;
import com.baidu.wallet.paysdk.api.BaiduPay;
import com.baidu.wallet.paysdk.datamodel.PwdRequest;

public class HcePwdSetCallback implements BaiduPay.IBindCardCallback {

    final HceEntryActivity activity;

    HcePwdSetCallback(HceEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChangeSucceed() {
        PayStatisticsUtil.onEvent(activity.getActivity(), StatServiceEvent.EVENT_QUICK_PASS_SETPWD_SUCCESS);
        //设置密码成功，密码管控需要同步设置
        PwdRequest pwdRequest = (PwdRequest) BeanRequestCache.getInstance().getBeanRequestFromCache("key_pwd_request");
        // If nothing is cached under that key, success does nothing after the statistics event,
        // and the service is not requested.
        if (pwdRequest != null) {
            PasswordController.getPassWordInstance().setMobilePassword(activity.getActivity(), pwdRequest.mPayPass);
            //开通服务回调
            activity.requestOpenService(true);
        }
    }

    @Override
    public void onChangeFailed(String reason) {
        // Empty second label, with the failure reason sent as the event value.
        PayStatisticsUtil.onEvent(activity.getActivity(), StatServiceEvent.EVENT_QUICK_PASS_SETPWD_FAIL, "", reason);
        activity.finish();
    }


}
