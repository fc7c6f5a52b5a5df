/*
 * Handles the reply to unregister. Success clears the owner's registered flag and reports
 * CODE_FP_UNREG_OK. Failure reports no network or CODE_FP_UNREG_FAIL. Both paths clear the
 * session's processing flag and release the bean.
 */
package com.baidu.wallet.fido.fingerprint;

import android.content.Context;

import com.baidu.wallet.core.beans.BaseBean;
import com.baidu.wallet.core.beans.IBeanResponseCallback;
import com.baidu.wallet.core.utils.NetworkUtils;

public class UnregisterCallback implements IBeanResponseCallback {

    final FidoCallback callback;

    FidoCallback activeCallback;

    final BaseBean bean;

    final Context context;

    final FidoAndroid owner;

    UnregisterCallback(FidoAndroid owner, FidoCallback callback, BaseBean bean, Context context) {
        this.owner = owner;
        this.callback = callback;
        this.bean = bean;
        this.context = context;

        // A null caller callback is replaced with the owner's logging default.
        this.activeCallback = (this.callback == null) ? this.owner.defaultCallback : this.callback;

    }

    @Override
    public void onBeanExecFailure(int reason1, int reason2, String msg) {

        FingerprintSession.getInstance().setProcessing(false);

        bean.destroyBean();

        // On failure, registered keeps its current value.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            activeCallback.onResult(FidoAndroid$Action.Unregister, FidoAndroid.CODE_FP_NO_NEWWORK);
        } else {
            activeCallback.onResult(FidoAndroid$Action.Unregister, FidoAndroid.CODE_FP_UNREG_FAIL);
        }
    }

    @Override
    public void onBeanExecSuccess(int type, Object msg, String backupmsg) {
        // registered is cleared before the caller is notified, so isRegistered already returns
        // false inside onResult.
        owner.registered = false;

        FingerprintSession.getInstance().setProcessing(false);

        // de-ref bean
        bean.destroyBean();

        activeCallback.onResult(FidoAndroid$Action.Unregister, FidoAndroid.CODE_FP_UNREG_OK);
    }

}
