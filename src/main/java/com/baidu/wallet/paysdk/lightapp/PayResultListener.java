/*
 * Sends a payment result to the JavaScript callback stored under key 2 in the bridge's callbacks
 * map. It also tells the payment flow whether to hide its loading dialog.
 */
package com.baidu.wallet.paysdk.lightapp;

import com.baidu.android.pay.PayCallBack;

public class PayResultListener implements PayCallBack {
    /* 绑定父类 */
    final LightAppBridge bridge;
    /* 不显示loading */
    final boolean hideLoading;

    PayResultListener(final LightAppBridge bridge, boolean hideLoading) {
        this.bridge = bridge;
        this.hideLoading = hideLoading;
    }

    @Override
    public boolean isHideLoadingDialog() {
        return hideLoading;
    }

    @Override
    public void onPayResult(int statusCode, String payDesc) {
        JsBridgeCallback callback = (JsBridgeCallback) bridge.callbacks.get(2);
        if (callback != null) {
            // Status codes 0 and 1 both count as success and every other code fails. Unlike the
            // init listener, the map entry is not removed after use.
            if (statusCode == 0 || statusCode == 1) {
                callback.callbackSuccess("\"" + bridge.escapeJson(String.valueOf(payDesc)) + "\"");
            } else {
                callback.callbackFail("\"" + bridge.escapeJson(String.valueOf(payDesc)) + "\"");
            }
        }
    }
}
