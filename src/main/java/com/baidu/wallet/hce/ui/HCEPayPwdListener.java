/*
 * Once the password check on the payment screen succeeds, shows the loading dialog and runs the
 * payment bean, whose response goes back to HCEPayMainActivity; a failed check does nothing here.
 */
package com.baidu.wallet.hce.ui;

import com.baidu.wallet.base.controllers.PasswordController.IPwdListener;
import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.hce.beans.HcePayBeanFactory;
import com.baidu.wallet.hce.beans.HcePayMainBean;

public class HCEPayPwdListener implements IPwdListener {
    final HCEPayMainActivity activity;

    HCEPayPwdListener(HCEPayMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(String pwd) {
        GlobalUtils.safeShowDialog(activity, 0, "");
        // The bean with id 3588 is created once and kept on the activity, so later successful
        // checks reuse it; the callback is set again before each execBean.
        if (activity.payBean == null) {
            activity.payBean = (HcePayMainBean) HcePayBeanFactory.getInstance().getBean(activity.getActivity(), 3588, "HCEPayMainActivity");
        }
        activity.payBean.setResponseCallback(activity);
        activity.payBean.execBean();
    }

    @Override
    public void onFail(int failType, String msg) {
        //do nothing
    }


}
