/*
 * Forwards every fingerprint operation result code, whatever the action, as a message to the
 * owning task's activity handler.
 */
package com.baidu.wallet.paysdk.ui;

import com.baidu.wallet.fido.fingerprint.FidoAndroid.Action;
import com.baidu.wallet.fido.fingerprint.FidoAndroid.FidoCallback;

/**
 * 指纹操作结果转发
 *
 */
public class FingerprintResultForwarder implements FidoCallback {
    final FingerprintResultTask owner;

    FingerprintResultForwarder(FingerprintResultTask owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Action action, int code) {
        owner.activity.handler.obtainMessage(code).sendToTarget();
    }

}
