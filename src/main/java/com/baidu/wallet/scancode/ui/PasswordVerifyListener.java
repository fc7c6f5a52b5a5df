/*
 * Starts the pay-code request after a password check succeeds. It shows a dialog on mAct, then
 * runs the request. The PayCodeBean is created through ScanCodeBeanFactory only when the activity
 * holds none, and is then reused. The activity itself is set as the bean's response callback. A
 * failed check does nothing here.
 */
package com.baidu.wallet.scancode.ui;

import com.baidu.wallet.base.controllers.PasswordController$IPwdListener;
import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.scancode.beans.PayCodeBean;
import com.baidu.wallet.scancode.beans.ScanCodeBeanFactory;

public class PasswordVerifyListener implements PasswordController$IPwdListener {
    final ShowCodeActivity activity;

    PasswordVerifyListener(ShowCodeActivity showCodeActivity) {
        this.activity = showCodeActivity;
    }

    public void onFail(int errorCode, String errorMsg) {
    }

    public void onSucceed(String result) {
        GlobalUtils.safeShowDialog(this.activity.mAct, 0, "");
        if (this.activity.payCodeBean == null) {
            this.activity.payCodeBean = (PayCodeBean) ScanCodeBeanFactory.getInstance().getBean(this.activity.mAct.getActivity(), 3338, ShowCodeActivity.TAG);
        }
        this.activity.payCodeBean.setResponseCallback(this.activity);
        this.activity.payCodeBean.execBean();
    }
}
