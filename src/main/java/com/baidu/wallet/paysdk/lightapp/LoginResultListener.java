/*
 * Maps a login outcome to the JavaScript callback: success sends an empty argument and failure
 * sends the quoted text "1". Both ignore the login type, error code and description.
 */
package com.baidu.wallet.paysdk.lightapp;

import com.baidu.wallet.api.ILoginBackListener;

public class LoginResultListener implements ILoginBackListener {
    final LightAppBridge bridge;
    final JsBridgeCallback callback;

    LoginResultListener(LightAppBridge bridge, final JsBridgeCallback callback) {
        this.bridge = bridge;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int loginType, String desc) {
        callback.callbackSuccess("");
    }

    @Override
    public void onFail(int errorCode, String desc) {
        callback.callbackFail("\"1\"");
    }
}
