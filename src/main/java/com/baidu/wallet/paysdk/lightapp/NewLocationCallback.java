/*
 * Copies latitude and longitude from a LightAppLocationModel into the caller's
 * LightAppNewLocationModel and sets its result to 0. It then sends the escaped JSON,
 * double-quoted, to the JavaScript success callback.
 */
package com.baidu.wallet.paysdk.lightapp;

import com.baidu.wallet.paysdk.datamodel.LightAppLocationModel;
import com.baidu.wallet.paysdk.datamodel.LightAppNewLocationModel;

public class NewLocationCallback implements LightAppWrapper.ILocationCallback {
    final LightAppBridge bridge;
    final LightAppNewLocationModel model;
    final JsBridgeCallback callback;

    NewLocationCallback(LightAppBridge bridge, LightAppNewLocationModel model, JsBridgeCallback callback) {
        this.bridge = bridge;
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onReceiveLocation(Object location) {
        // Any other input, including null, sends nothing, so JavaScript receives no failure
        // callback from this path.
        if (location != null && location instanceof LightAppLocationModel) {
            LightAppLocationModel locModel = (LightAppLocationModel) location;
            model.result = 0;
            model.cnt.data.latitude = locModel.coords.latitude;
            model.cnt.data.longitude = locModel.coords.longitude;
            callback.callbackSuccess("\"" + bridge.escapeJson(model.toJson()) + "\"");
        }
    }
}
