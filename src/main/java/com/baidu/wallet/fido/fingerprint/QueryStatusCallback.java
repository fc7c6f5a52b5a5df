/*
 * Handles the server's reply to queryStatus. On success it copies the password, device-support and
 * registration flags from the response into FidoAndroid and reports code 0. On failure it reports
 * no network or not supported.
 */
package com.baidu.wallet.fido.fingerprint;

import android.content.Context;

import com.baidu.wallet.core.beans.BaseBean;
import com.baidu.wallet.core.beans.IBeanResponseCallback;
import com.baidu.wallet.core.utils.LogUtil;
import com.baidu.wallet.core.utils.NetworkUtils;
import com.baidu.wallet.fido.fingerprint.datamodel.StatusResponse;

public class QueryStatusCallback implements IBeanResponseCallback {

    final FidoCallback callback;

    FidoCallback activeCallback;

    final BaseBean bean;

    final Context context;

    final FidoAndroid owner;

    QueryStatusCallback(FidoAndroid owner, FidoCallback callback, BaseBean bean, Context context) {

        this.owner = owner;
        this.callback = callback;
        this.bean = bean;
        this.context = context;
        // A null caller callback is replaced with the owner's logging default.
        this.activeCallback = (this.callback == null) ? this.owner.defaultCallback : this.callback;

    }

    @Override
    public void onBeanExecFailure(int reason1, int reason2, String msg) {

        LogUtil.i(FidoAndroid.logTag, "onBeanExecFailure(QueryStatusBean)");

        FingerprintSession.getInstance().setProcessing(false);

        bean.destroyBean();

        // Any failure while the device is online is reported as not supported; there is no
        // separate error code.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            activeCallback.onResult(FidoAndroid$Action.QueryStatus, FidoAndroid.CODE_FP_NO_NEWWORK);
        } else {
            activeCallback.onResult(FidoAndroid$Action.QueryStatus, FidoAndroid.CODE_FP_NOT_SUPPORT);
        }

    }

    @Override
    public void onBeanExecSuccess(int type, Object msg, String backupmsg) {

        LogUtil.i(FidoAndroid.logTag, "onBeanExecSuccess(QueryStatusBean)");

        // de-ref bean
        bean.destroyBean();

        StatusResponse response = (StatusResponse) msg;

        // Only the exact string "1" sets a flag, and any other value clears it. A missing
        // user_info or fingerprint section leaves its flags unchanged.
        if (response != null) {
            if (response.user_info != null) {
                String has_mobile_pwd = response.user_info.optString("has_mobile_pwd");
                this.owner.hasPassword = "1".equals(has_mobile_pwd);
            }

            if (response.fingerprint != null) {
                String device_support = response.fingerprint.optString("device_support");
                this.owner.enabled = "1".equals(device_support);

                // registered is updated only when the device is supported. For example,
                // device_support "0" with user_reg "1" leaves registered at its previous value.
                if (this.owner.enabled) {
                    String user_reg = response.fingerprint.optString("user_reg");
                    this.owner.registered = "1".equals(user_reg);
                }
            }
        }

        // Code 0 is reported even when the response is null, and the flags are already updated by
        // the time the caller receives it.
        activeCallback.onResult(FidoAndroid$Action.QueryStatus, 0);

        if (response != null) {
            response.print();
        }

    }

}
