/*
 * Handles the reply to the verify request that ChallengeThread sends, which is the last step of
 * registration. It clears the session's processing flag, releases the bean and reports the
 * outcome.
 */
package com.baidu.wallet.fido.fingerprint;

import com.baidu.wallet.core.beans.BaseBean;
import com.baidu.wallet.core.beans.IBeanResponseCallback;
import com.baidu.wallet.core.utils.LogUtil;
import com.baidu.wallet.core.utils.NetworkUtils;

public class RegisterResultCallback implements IBeanResponseCallback {

    final ChallengeThread thread;

    final BaseBean bean;
    
    RegisterResultCallback(ChallengeThread thread, BaseBean bean) {

        this.thread = thread;

        this.bean = bean;

    }

    @Override
    public void onBeanExecFailure(int reason1, int reason2, String msg) {

        LogUtil.i(FidoAndroid.logTag, "register(failed:" + reason2 + msg + ")");

        FingerprintSession.getInstance().setProcessing(false);

        bean.destroyBean();

        // The context and the caller's callback come from the RegisterChallengeCallback that
        // started the thread.
        if (!NetworkUtils.isNetworkAvailable(thread.parent.context)) {
            thread.parent.callback.onResult(FidoAndroid$Action.Register, FidoAndroid.CODE_FP_NO_NEWWORK);
        } else {
            thread.parent.callback.onResult(FidoAndroid$Action.Register, FidoAndroid.CODE_FP_REG_FAIL);
        }
    }

    @Override
    public void onBeanExecSuccess(int responseObject, Object msg, String backupInfo) {

        LogUtil.i(FidoAndroid.logTag, "register(ok)");

        FingerprintSession.getInstance().setProcessing(false);

        bean.destroyBean();

        // The registered flag is set before the caller hears of success, so isRegistered already
        // returns true inside onResult.
        thread.parent.owner.registered = true;

        thread.parent.callback.onResult(FidoAndroid$Action.Register, FidoAndroid.CODE_FP_REG_OK);
    }

}
