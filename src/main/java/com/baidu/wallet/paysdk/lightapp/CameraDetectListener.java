/*
 * Receives the base64 text of a captured camera image and stores it in the caller's model. It then
 * sends the model's escaped JSON, wrapped in double quotes, to the JavaScript success callback.
 */
package com.baidu.wallet.paysdk.lightapp;

import com.baidu.wallet.base.iddetect.utils.ImageBase64Utils;
import com.baidu.wallet.paysdk.datamodel.LightAppCallCameraDetectModel;

public class CameraDetectListener implements ImageBase64Utils.ImageBase64Callback {
    final LightAppBridge bridge;
    final LightAppCallCameraDetectModel model;
    final JsBridgeCallback callback;

    CameraDetectListener(final LightAppBridge bridge,
                         final LightAppCallCameraDetectModel model,
                         final JsBridgeCallback callback) {
        this.bridge = bridge;
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onBase64Result(String base64) {
        // The model comes from the caller and is changed in place.
        model.cnt.image = base64;
        callback.callbackSuccess("\"" + bridge.escapeJson(model.toJson()) + "\"");
    }
}
