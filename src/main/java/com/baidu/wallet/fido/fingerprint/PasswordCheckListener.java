/*
 * Receives the result of the password screen that register opens. A failure ends registration. A
 * success encrypts the password and sends the server registration request through FidoAndroid.
 */
package com.baidu.wallet.fido.fingerprint;

import android.content.Context;

import com.baidu.android.pay.SafePay;
import com.baidu.wallet.base.controllers.PasswordController;
import com.baidu.wallet.base.controllers.PasswordController.IPwdListener;
import com.baidu.wallet.core.utils.LogUtil;
import com.baidu.wallet.core.utils.NetworkUtils;

/**
 * 密码校验回调 <br>
 * 
 */
public class PasswordCheckListener implements IPwdListener {

    final FidoAndroid owner;
    final FidoCallback callback;
    final Context context;
    FidoCallback activeCallback;

    PasswordCheckListener(FidoAndroid owner, FidoCallback callback, Context context) {
        this.owner = owner;
        this.callback = callback;
        this.context = context;

        // A null caller callback is replaced here. This non-null value is what sendRegisterRequest
        // receives, so the later steps of the flow call it without a null check.
        this.activeCallback = (this.callback == null) ? this.owner.defaultCallback : this.callback;

    }

    /**
     * cancel the passcheck screen
     */
    @Override
    public void onFail(int id, String msg) {

        LogUtil.w(FidoAndroid.logTag, "onFail(" + msg + ")");

        FingerprintSession.getInstance().setProcessing(false);

        // A failure is reported as a cancel unless the device is offline.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            activeCallback.onResult(FidoAndroid$Action.Register, FidoAndroid.CODE_FP_NO_NEWWORK);
        } else {
            activeCallback.onResult(FidoAndroid$Action.Register, FidoAndroid.CODE_FP_REG_CANCEL);
        }
    }

    /**
     * 密码校验成功之后, trigger 注册FIDO, 发起第一次注册的请求是在这个地方发起。
     */
    @Override
    public void onSucceed(String pwd) {

        // 加密密码
        String _seed = PasswordController.getSeed();
        String seed = SafePay.getInstance().encryptProxy(_seed);
        // The raw seed is used to process the password, while only its encrypted form is sent as
        // the seed.
        String cryptpwd = PasswordController.handlePwd(pwd, _seed);
        String pasProxy = SafePay.getInstance().getpwProxy();

        owner.sendRegisterRequest(context, cryptpwd, seed, pasProxy, activeCallback);
    }
}
