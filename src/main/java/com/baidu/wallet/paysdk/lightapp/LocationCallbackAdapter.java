/*
 * Forwards a location to JavaScript. A LightAppLocationModel is sent as its raw JSON. Anything
 * else, including null, sends a model built with 1 as a failure.
 */
package com.baidu.wallet.paysdk.lightapp;

import com.baidu.wallet.paysdk.datamodel.LightAppLocationModel;

public class LocationCallbackAdapter implements LightAppWrapper.ILocationCallback {
    /* 绑定父类 */
    final LightAppBridge bridge;
    final JsBridgeCallback callback;

    LocationCallbackAdapter(LightAppBridge bridge, JsBridgeCallback callback) {
        this.bridge = bridge;
        this.callback = callback;
    }

    @Override
    public void onReceiveLocation(Object location) {
        if (location != null && location instanceof LightAppLocationModel) {
            // Unlike most listeners here, this JSON is neither escaped nor wrapped in quotes.
            callback.callbackSuccess(((LightAppLocationModel) location).toJson());
        } else {
            callback.callbackFail(new LightAppLocationModel(1).toJson());
        }
    }
}
