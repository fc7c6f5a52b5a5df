/*
 * Receives a scanned code and returns it to JavaScript as base64 inside a
 * LightAppCallQRCodeScannerModel with result 0.
 */
package com.baidu.wallet.paysdk.lightapp;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.wallet.api.IScannerDispatchListener;
import com.baidu.wallet.core.utils.Base64Utils;
import com.baidu.wallet.paysdk.datamodel.LightAppCallQRCodeScannerModel;
import com.baidu.wallet.qrcodescanner.IScanCodeListener;
import com.baidu.wallet.qrcodescanner.QRScanCodeActivity;

public class QRScanListener implements IScanCodeListener {
    /* 绑定父类 */
    final LightAppBridge bridge;
    final JsBridgeCallback callback;

    QRScanListener(LightAppBridge bridge, JsBridgeCallback callback) {
        this.bridge = bridge;
        this.callback = callback;
    }

    @Override
    public void dispatchUrl(Context context, String s, IScannerDispatchListener dispatchListener) {
        // Clears the scanner activity's static listener field and, when a dispatch listener is
        // given, asks it to close before the result is reported.
        QRScanCodeActivity.mLightAppListener = null;
        if (dispatchListener != null) {
            dispatchListener.onClose();
        }
        LightAppCallQRCodeScannerModel model = new LightAppCallQRCodeScannerModel();
        model.result = 0;
        // An empty or null scan leaves scanResult unset, yet the model is still sent as success.
        if (!TextUtils.isEmpty(s)) {
            model.cnt.scanResult = Base64Utils.encodeToString(s.getBytes());
        }
        callback.callbackSuccess("\"" + bridge.escapeJson(model.toJson()) + "\"");
    }

    @Override
    public boolean shouldDispatchUrl(String s) {
        return true;
    }
}
