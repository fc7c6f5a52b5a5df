/*
 * Finishes a take-picture request. It stores the photo's base64 in the caller's model and sends
 * the escaped, double-quoted JSON to the JavaScript success callback. It then logs that JSON and
 * deletes the file at the bridge's picturePath.
 */
package com.baidu.wallet.paysdk.lightapp;

import com.baidu.wallet.base.iddetect.utils.ImageBase64Utils;
import com.baidu.wallet.core.utils.LogUtil;
import com.baidu.wallet.paysdk.datamodel.LightAppTakePictureModel;

import java.io.File;

public class TakePictureListener implements ImageBase64Utils.ImageBase64Callback {
    final LightAppBridge bridge;
    final LightAppTakePictureModel model;
    final JsBridgeCallback callback;

    TakePictureListener(final LightAppBridge bridge,
                        final LightAppTakePictureModel model,
                        final JsBridgeCallback callback) {
        this.bridge = bridge;
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onBase64Result(String base64) {
        model.cnt.image = base64;
        callback.callbackSuccess("\"" + bridge.escapeJson(model.toJson()) + "\"");
        LogUtil.d(model.toJson());
        // Deletion happens after the callback, so a failed delete only prints a stack trace and
        // cannot stop the result from being sent.
        try {
            File f = new File(bridge.picturePath);
            if (f.exists()) {
                f.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
