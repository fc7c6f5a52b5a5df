/*
 * Posts each fingerprint switch result code to the switch activity's handler as the message's what
 * value. The action argument is not used, so the handler sees only the code.
 */
package com.baidu.wallet.paysdk.ui;

import com.baidu.wallet.fido.fingerprint.FidoAndroid.Action;
import com.baidu.wallet.fido.fingerprint.FidoAndroid.FidoCallback;

/**
 *
 *   指纹开关结果回调
 */
public class FingerprintSwitchResultListener implements FidoCallback {
    final FingerprintSwitchActivity activity;

    FingerprintSwitchResultListener(FingerprintSwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Action action, int rsp_code) {
        activity.handler.obtainMessage(rsp_code).sendToTarget();
    }
}
