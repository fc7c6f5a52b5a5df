/*
 * Image fetcher callback held for a PayResultDialog; isCanceled always answers false, and
 * onImageLoaded receives the bitmap with its image name and data.
 */
package com.baidu.wallet.paysdk.ui.widget;

import android.graphics.Bitmap;

import com.baidu.wallet.core.imagemanager.ImageFetcher$Callback;

public class PayResultImageListener implements ImageFetcher$Callback {
    final PayResultDialog dialog;

    PayResultImageListener(PayResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean isCanceled(String imageName, Object data) {
        return false;
    }

    @Override
    public void onImageLoaded(String imageName, Object data, Bitmap bitmap) {
    }
}
