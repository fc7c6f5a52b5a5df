/*
 * Last step of the ID card photo chain. It stores the back image's base64 in the model the front
 * step filled and sends the finished model to JavaScript through the detection listener's
 * callback. It then deletes both captured image files.
 */
package com.baidu.wallet.paysdk.lightapp;

import com.baidu.wallet.base.iddetect.utils.ImageBase64Utils;

import java.io.File;

public class IdCardBackCaptureListener implements ImageBase64Utils.ImageBase64Callback {
    /* 绑定父类 */
    final IdCardFrontCaptureListener parent;

    IdCardBackCaptureListener(IdCardFrontCaptureListener parent) {
        this.parent = parent;
    }

    @Override
    public void onBase64Result(String base64) {
        parent.model.cnt.back = base64;
        parent.parent.callback.callbackSuccess("\"" + parent.parent.bridge.escapeJson(parent.model.toJson()) + "\"");
        // Each deletion has its own try block, so a failure removing the front file still lets the
        // back file be removed.
        try {
            File f1 = new File(parent.frontPath);
            if (f1.exists()) {
                f1.delete();
            }
        } catch (Throwable thr) {
            thr.printStackTrace();
        }
        try {
            File f2 = new File(parent.backPath);
            if (f2.exists()) {
                f2.delete();
            }
        } catch (Throwable thr) {
            thr.printStackTrace();
        }
    }
}
