/*
 * After the password is confirmed, sends the password-free setting to the server. It shows a
 * progress dialog, gets a PassFreeSetBean from the factory, fills it according to the switch
 * state, and runs it with the activity as the response callback.
 */
package com.baidu.wallet.paysdk.ui;

import com.baidu.wallet.base.controllers.PasswordController.IPwdListener;
import com.baidu.wallet.base.stastics.PayStatisticsUtil;
import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.paysdk.beans.PassFreeSetBean;
import com.baidu.wallet.paysdk.beans.PayBeanFactory;

public class PassfreeSaveListener implements IPwdListener {
    final PassFreeSaveClickListener owner;

    PassfreeSaveListener(PassFreeSaveClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFail(int errorCode, String errMsg) {
    }

    @Override
    public void onSucceed(String pwd) {
        GlobalUtils.safeShowDialog(owner.activity, 0, "");
        PassFreeSetBean req = (PassFreeSetBean) PayBeanFactory.getInstance().getBean(owner.activity.context, 521, owner.activity.beanTag);
        if (owner.activity.passFreeSwitch.isSelected()) {
            // The credit amount is read only when the info, its credit map and an in-range,
            // non-negative creditIndex all exist. For example, creditIndex 2 with a map of length
            // 3 passes, while the -1 set by the toggle does not.
            if (owner.activity.passFreeInfo != null && owner.activity.passFreeInfo.passfree_credit_map != null
                    && owner.activity.creditIndex >= 0 && owner.activity.passFreeInfo.passfree_credit_map.length > owner.activity.creditIndex) {
                String amount = owner.activity.passFreeInfo.passfree_credit_map[owner.activity.creditIndex].credit;
                req.setParams(pwd, "1", amount);
                PayStatisticsUtil.onEvent(owner.activity,
                        "passfreeSaveSetting", "", owner.activity.getStatParams("", amount));
            }
        } else {
            // With the switch off, the request carries "2" and an empty amount, and the event is
            // logged with empty stat params.
            req.setParams(pwd, "2", "");
            PayStatisticsUtil.onEvent(owner.activity,
                    "passfreeSaveSetting", "", owner.activity.getStatParams("", ""));
        }
        // The callback is set before execBean so the activity receives the response.
        req.setResponseCallback(owner.activity);
        req.execBean();
    }

}
