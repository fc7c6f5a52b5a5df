/*
 * Reports SDK initialization to the JavaScript callback stored under key 1 in the bridge's
 * callbacks map. It sends the quoted text "true" or "false".
 */
package com.baidu.wallet.paysdk.lightapp;

import com.baidu.android.pay.InitCallBack;

public class InitCompleteListener implements InitCallBack {
    /* 绑定父类 */
    final LightAppBridge bridge;

    InitCompleteListener(LightAppBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onComplete(boolean result) {
        JsBridgeCallback callback = (JsBridgeCallback) bridge.callbacks.get(1);
        if (callback != null) {
            if (result) {
                callback.callbackSuccess("\"" + String.valueOf(result) + "\"");
            } else {
                callback.callbackFail("\"" + String.valueOf(result) + "\"");
            }
            // Removing the entry makes the callback one-shot, so a later completion finds null and
            // sends nothing.
            bridge.callbacks.remove(1);
        }
    }
}
