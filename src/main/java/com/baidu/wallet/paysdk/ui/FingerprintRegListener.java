/*
 * Turns fingerprint registration results into messages on the owning task's activity handler. The
 * code becomes the message's what value, and the handler then processes it on its own thread.
 */
package com.baidu.wallet.paysdk.ui;

import com.baidu.wallet.fido.fingerprint.FidoAndroid;
import com.baidu.wallet.fido.fingerprint.FidoAndroid.Action;
import com.baidu.wallet.fido.fingerprint.FidoAndroid.FidoCallback;

/**
 * 指纹注册结果回调
 *
 */
public class FingerprintRegListener implements FidoCallback {
    final FingerprintRegTask owner;

    FingerprintRegListener(FingerprintRegTask owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Action action, int code) {
        // Success and failure codes are forwarded unchanged.
        if (FidoAndroid.CODE_FP_REG_OK == code || FidoAndroid.CODE_FP_REG_FAIL == code) {
            owner.activity.handler.obtainMessage(code).sendToTarget();
        } else if (FidoAndroid.CODE_FP_REG_CANCEL == code) {
            // A cancel is sent as a failure message when the activity's cancelAsFail flag is set,
            // and as a cancel message otherwise.
            if (owner.activity.cancelAsFail) {
                // 取消按失败处理
                owner.activity.handler.obtainMessage(FidoAndroid.CODE_FP_REG_FAIL).sendToTarget();
            } else {
                owner.activity.handler.obtainMessage(FidoAndroid.CODE_FP_REG_CANCEL).sendToTarget();
            }
        } else if (FidoAndroid.CODE_FP_NO_NEWWORK == code) {
            // The no-network code is forwarded as is. A code that matches none of these four sends
            // no message at all.
            owner.activity.handler.obtainMessage(FidoAndroid.CODE_FP_NO_NEWWORK).sendToTarget();

        }
    }
}
