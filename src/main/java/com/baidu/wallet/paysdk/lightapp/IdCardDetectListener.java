/*
 * Starts the ID card photo pipeline once detection succeeds. It builds a result model with 0 and
 * has ImageBase64Utils encode the front image. IdCardFrontCaptureListener then encodes the back
 * image, and IdCardBackCaptureListener reports to JavaScript.
 */
package com.baidu.wallet.paysdk.lightapp;

import android.os.Bundle;

import com.baidu.wallet.base.camera.controller.IdCardDetectionController.IIdCardDetectionListener;
import com.baidu.wallet.base.iddetect.utils.ImageBase64Utils;
import com.baidu.wallet.core.utils.PhoneUtils;
import com.baidu.wallet.paysdk.datamodel.LightAppCallIDPhotoModel;

public class IdCardDetectListener implements IIdCardDetectionListener {
    /* 绑定父类 */
    final LightAppBridge bridge;
    /* 需要回调的js句柄 */
    final JsBridgeCallback callback;

    IdCardDetectListener(final LightAppBridge bridge, final JsBridgeCallback callback) {
        this.bridge = bridge;
        this.callback = callback;
    }

    @Override
    public void onDetectOK(Bundle bundle) {
        bundle.getInt("step");
        String frontPath = bundle.getString("");
        String backPath = bundle.getString("");
        LightAppCallIDPhotoModel model = new LightAppCallIDPhotoModel(0);
        ImageBase64Utils detector = ImageBase64Utils.getInstance();
        // The bridge, callback, paths and this single converter instance are handed down the
        // chain, so both encodings reuse one converter.
        detector.imageToBase64(frontPath, 640, new IdCardFrontCaptureListener(this, model, frontPath, backPath, detector));
    }

    @Override
    public void onDetectFailed(int errorCode, final String reason) {
        // Only error code -1 is reported, here through callbackFail, while the bank card listener
        // reports the same case as success. Other codes send nothing.
        if (errorCode == -1) {
            // 权限不允许导致识别失败
            LightAppCallIDPhotoModel model = new LightAppCallIDPhotoModel(1);
            model.cnt.errCode = "10002";
            model.cnt.des = PhoneUtils.getApplicationName(bridge.context) + "没有访问相机的权限";
            callback.callbackFail("\"" + bridge.escapeJson(model.toJson()) + "\"");
        }
    }
}
