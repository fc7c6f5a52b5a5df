/*
 * Switches the ID card capture screen from live preview to the confirm state once a picture has
 * been taken. The picture arrives as the first element of the argument array. It is written to a
 * JPEG file and that file is read back for display, with the time taken logged. The camera is
 * paused last.
 */
package com.baidu.wallet.rnauth.ui;

import android.graphics.Bitmap;

import com.baidu.wallet.base.camera.util.ImageFileUtils;
import com.baidu.wallet.core.utils.LogUtil;

public class CapturedImageRunnable implements Runnable {
    final IdentityCardDetectionActivity activity;
    final Object[] args;

    CapturedImageRunnable(IdentityCardDetectionActivity activity, Object[] objArr) {
        this.activity = activity;
        this.args = objArr;
    }

    @Override
    public void run() {
        this.activity.mCameraPreviewLayout.setVisibility(8);
        this.activity.mScanFrameView.setVisibility(8);
        this.activity.mTakePictureLayout.setVisibility(8);
        this.activity.mConfirmLayout.setVisibility(0);
        this.activity.mCapturedBitmap = (Bitmap) this.args[0];
        long startTime = System.currentTimeMillis();
        // The file name is the current time in milliseconds plus .jpg, so a time of 123456 ms
        // gives 123456.jpg; the preview below shows the copy reloaded from that file rather than
        // the captured bitmap.
        this.activity.mSavedImage = ImageFileUtils.saveBitmap(this.activity.getActivity(), this.activity.mCapturedBitmap, System.currentTimeMillis() + ".jpg", 90);
        Bitmap bitmap = ImageFileUtils.loadBitmap(this.activity.mSavedImage);
        LogUtil.i("IdentityCardDetectionActivity", "re save and show time:" + (System.currentTimeMillis() - startTime));
        this.activity.mPreviewImageView.setImageBitmap(bitmap);
        this.activity.pauseCamera();
    }
}
