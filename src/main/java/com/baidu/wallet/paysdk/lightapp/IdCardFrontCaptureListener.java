/*
 * Middle step of the ID card photo chain. It holds the model, both image paths and the converter,
 * records the front image's base64 and starts encoding the back image.
 */
package com.baidu.wallet.paysdk.lightapp;

import com.baidu.wallet.base.iddetect.utils.ImageBase64Utils;
import com.baidu.wallet.paysdk.datamodel.LightAppCallIDPhotoModel;

public class IdCardFrontCaptureListener implements ImageBase64Utils.ImageBase64Callback {
    /* 绑定父类 */
    final IdCardDetectListener parent;
    final LightAppCallIDPhotoModel model;
    final String frontPath;
    final String backPath;
    final ImageBase64Utils detector;

    IdCardFrontCaptureListener(IdCardDetectListener parent, LightAppCallIDPhotoModel model, String frontPath, String backPath, ImageBase64Utils detector) {
        this.parent = parent;
        this.model = model;
        this.frontPath = frontPath;
        this.backPath = backPath;
        this.detector = detector;
    }

    @Override
    public void onBase64Result(String base64) {
        model.cnt.front = base64;
        // The back image goes through the same converter with the same 640 argument. JavaScript
        // hears nothing until this second step completes.
        IdCardBackCaptureListener callback = new IdCardBackCaptureListener(this);
        detector.imageToBase64(backPath, 640, callback);
    }
}
