/*
 * Handles the reply to the registration request. A failure ends the flow with no network or
 * registration failed. A success hands the returned challenge to a new ChallengeThread.
 */
package com.baidu.wallet.fido.fingerprint;

import android.content.Context;

import com.baidu.wallet.core.beans.BaseBean;
import com.baidu.wallet.core.beans.IBeanResponseCallback;
import com.baidu.wallet.core.utils.LogUtil;
import com.baidu.wallet.core.utils.NetworkUtils;
import com.baidu.wallet.fido.fingerprint.datamodel.ChallengeResponse;

public class RegisterChallengeCallback implements IBeanResponseCallback {

    final BaseBean bean;

    final Context context;

    final FidoCallback callback;

    final FidoAndroid owner;

    RegisterChallengeCallback(FidoAndroid owner, BaseBean bean, Context context, FidoCallback callback) {

        this.owner = owner;
        this.bean = bean;
        this.context = context;
        // callback is used without a null check. On the path from PasswordCheckListener it is
        // already that listener's non-null active callback.
        this.callback = callback;
    }

    @Override
    public void onBeanExecFailure(int reason1, int reason2, String msg) {

        FingerprintSession.getInstance().setProcessing(false);

        bean.destroyBean();

        if (!NetworkUtils.isNetworkAvailable(context)) {
            callback.onResult(FidoAndroid$Action.Register, FidoAndroid.CODE_FP_NO_NEWWORK);
        } else {
            callback.onResult(FidoAndroid$Action.Register, FidoAndroid.CODE_FP_REG_FAIL);
        }

    }

    @Override
    public void onBeanExecSuccess(int type, Object msg, String backupmsg) {

        // The bean is released before the response is used, and the response object is then passed
        // to the worker thread.
        bean.destroyBean();

        ChallengeResponse response = (ChallengeResponse) msg;

        LogUtil.i(FidoAndroid.logTag, "onBeanExecSuccess(获取的挑战值:" + response.getUafRequest() + ")");

        ChallengeThread challenge = new ChallengeThread(this, response);

        challenge.start();
    }

}
