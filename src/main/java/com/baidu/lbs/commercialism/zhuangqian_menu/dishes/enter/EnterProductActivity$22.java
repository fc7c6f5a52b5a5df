/*
 * Drives the local image pipeline after an image is picked, with each callback starting the next
 * step through the activity's mImagePickHelper. A loaded file is resized by ImageUtil and handed
 * to imgToJpg, a successful transcode is cropped to 600 by 600, and a successful crop is decoded
 * and shown in mImgView. The load, transcode and crop failure callbacks are empty, so a failure at
 * any step ends the chain with no message and leaves the previous image on screen.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.lbs.util.ImagePickHelper$ImgLoadCallback;
import com.baidu.lbs.util.ImageUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EnterProductActivity$22 implements ImagePickHelper$ImgLoadCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final EnterProductActivity activity;

    EnterProductActivity$22(EnterProductActivity activity) {
        this.activity = activity;
    }

    public void onTransCodeSuccess(String localPath) {
        if (PatchProxy.isSupport(new Object[]{localPath}, this, changeQuickRedirect, false, 3482, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{localPath}, this, changeQuickRedirect, false, 3482, new Class[]{String.class}, Void.TYPE);
        } else {
            // The crop target is a fixed 600 by 600, whatever the size of the transcoded source.
            this.activity.mImagePickHelper.crop(600, 600, localPath);
        }
    }

    public void onTransCodeFail() {
    }

    public void onLoadSuccess(int netOrLocal, String localPath) {
        if (PatchProxy.isSupport(new Object[]{new Integer(netOrLocal), localPath}, this, changeQuickRedirect, false, 3481, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(netOrLocal), localPath}, this, changeQuickRedirect, false, 3481, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // adjustImgSize runs on the path first, so imgToJpg works on the resized file; netOrLocal
        // is not consulted, so both sources take the same route.
        ImageUtil.adjustImgSize(localPath);
        this.activity.mImagePickHelper.imgToJpg(localPath);
    }

    public void onLoadFail() {
    }

    public void onCropSuccess(String localPath) {
        if (PatchProxy.isSupport(new Object[]{localPath}, this, changeQuickRedirect, false, 3483, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{localPath}, this, changeQuickRedirect, false, 3483, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The cropped file is decoded in full into a Bitmap and set on the view directly, with no
        // upload step started from here.
        Bitmap map = BitmapFactory.decodeFile(localPath);
        this.activity.mImgView.setImageBitmap(map);
        map.getHeight();
        map.getWidth();
    }

    public void onCropFail() {
    }
}
