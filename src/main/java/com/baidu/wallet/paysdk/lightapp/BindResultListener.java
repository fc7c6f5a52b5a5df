/*
 * Passes the card binding result to the JavaScript callback as success or failure, chosen by
 * status code. It also tells the binding flow whether to hide its loading dialog.
 */
package com.baidu.wallet.paysdk.lightapp;

import com.baidu.android.pay.BindBack;

public class BindResultListener implements BindBack {
    /* 绑定父类 */
    final LightAppBridge bridge;
    /* js回调 */
    final JsBridgeCallback callback;
    /* hideLoading为true时不显示loading */
    final boolean hideLoading;

    BindResultListener(final LightAppBridge bridge,
                       final JsBridgeCallback callback,
                       final boolean hideLoading) {
        this.bridge = bridge;
        this.callback = callback;
        this.hideLoading = hideLoading;
    }

    @Override
    public boolean isHideLoadingDialog() {
        return hideLoading;
    }

    @Override
    public void onBindResult(int statusCode, String bindDesc) {
        // With a null callback the result is discarded.
        if (callback != null) {
            // Only status 0 counts as success. String.valueOf turns a null description into the
            // text "null" before it is escaped and quoted.
            if (statusCode == 0) {
                callback.callbackSuccess("\"" + bridge.escapeJson(String.valueOf(bindDesc)) + "\"");
            } else {
                callback.callbackFail("\"" + bridge.escapeJson(String.valueOf(bindDesc)) + "\"");
            }
        }
    }
}
