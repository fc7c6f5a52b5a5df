/*
 * Continues the entry flow after a password check. On success it saves the entered password, lets
 * a cached pay password replace it, calls setmPpHome(false), and then opens the service or starts
 * card binding, depending on the action code. A failed check is only logged as a statistic,
 * leaving the entry screen as it is.
 */
package com.baidu.wallet.hce.ui;

import com.baidu.wallet.base.controllers.PasswordController;
import com.baidu.wallet.base.controllers.PasswordController.IPwdListener;
import com.baidu.wallet.base.stastics.PayStatisticsUtil;
import com.baidu.wallet.base.stastics.StatServiceEvent;
import com.baidu.wallet.core.beans.BeanRequestCache;
import com.baidu.wallet.paysdk.datamodel.PwdRequest;
import com.baidu.wallet.paysdk.storage.PayDataCache;

public class HceEntryPwdListener implements IPwdListener {

    final HceEntryActivity activity;
    final int action;
    HceEntryPwdListener(HceEntryActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onSucceed(String pwd) {
        PayStatisticsUtil.onEvent(activity.getActivity(), StatServiceEvent.EVENT_QUICK_PASS_OPEN_VERIFYPWD_SUCCESS);
        PasswordController.getPassWordInstance().setMobilePassword(activity.getActivity(), pwd);

        // This runs after the entered password is saved, so a cached request's mPayPass wins when
        // both exist.
        PwdRequest request = (PwdRequest) BeanRequestCache.getInstance().getBeanRequestFromCache("key_pwd_request");
        if (request != null) {
            PasswordController.getPassWordInstance().setMobilePassword(activity.getActivity(), request.mPayPass);
        }

        PayDataCache.getInstance().setmPpHome(false);
        // Any action value other than the two constants stops here, after the password side
        // effects.
        if (action == HceEntryActivity.ACTION_OPEN) {
            activity.requestOpenService(true);
        } else if (action == HceEntryActivity.ACTION_BIND_CARD) {
            activity.bindCard();
        }
    }

    @Override
    public void onFail(int failType, String msg) {
        PayStatisticsUtil.onEvent(activity.getActivity(), StatServiceEvent.EVENT_QUICK_PASS_OPEN_VERIFYPWD_FAIL,"",msg);
    }
}
