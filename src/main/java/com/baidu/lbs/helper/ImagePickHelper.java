/*
 * Lets a caller pick one image from the gallery or the camera through GalleryFinal, shrinks it,
 * and uploads it to one of two server endpoints, reporting start, success or failure through an
 * ImagePickCallback. Each take call stores the upload way and the callback in fields, rebuilds the
 * GalleryFinal configuration, then opens the picker. The picker result reaches mTakeImageCallback,
 * which calls uploadImage. The server reply reaches one of the two JsonFullCallback fields, which
 * turn it into notify calls. Every take call overwrites the stored fields, so only the most recent
 * caller hears about later results.
 */
package com.baidu.lbs.helper;

import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baidu.lbs.commercialism.app.AppEnv;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.comwmlib.net.callback.JsonFullCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.UploadImgCommodityResponse;
import com.baidu.lbs.net.type.UploadImgDishResponse;
import com.baidu.lbs.takephoto.GlideImageLoader;
import com.baidu.lbs.util.ImageUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 图片上传 或 拍照上传 的帮助类
 */
public class ImagePickHelper {

    /**
     * 上传方式：商品
     */
    public static final String UPLOAD_WAY_COMMODITY = "upload_way_commodity";
    /**
     * 上传方式：菜单
     */
    public static final String UPLOAD_WAY_DISH = "upload_way_dish";
    /**
     * 拍照请求码
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    /**
     * 相册选择请求码
     */
    private final int REQUEST_CODE_GALLERY = 1001;
    /**
     * 选取图片后的回调
     */
    private ImagePickCallback mImagePickCallback;
    /**
     * 拍照临时文件存放目录
     */
    private String mImgCameraDir = "";
    /**
     * 上传方式。 UPLOAD_WAY_COMMODITY 或者 UPLOAD_WAY_DISH
     */
    private String mUploadWay = UPLOAD_WAY_DISH;
    /**
     * 拍照、相册选取返回
     */
    private GalleryFinal.OnHanlderResultCallback mTakeImageCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // A null or empty result list is dropped without notifying the callback, so no start,
            // success or failure is reported.
            if (resultList == null || (resultList.size() == 0)) {
                return;
            }
            // Only the first photo is used, since the picker is opened in single or camera mode.
            PhotoInfo filePath = resultList.get(0);
            if (filePath != null) {
                uploadImage(filePath.getPhotoPath());
            }

        }

        // Picker failures are ignored, so the caller gets no onUploadFail for them.
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }

    };
    private JsonFullCallback<UploadImgDishResponse> mUploadImgDishCallback = new JsonFullCallback<UploadImgDishResponse>() {

        // A cancelled request reports nothing to the callback.
        @Override
        public void onCallCancel(Call call) {

        }

        @Override
        public void onCallFailure(Call call, IOException e) {
            notifyUploadFail();
        }

        @Override
        public void onRequestComplete(UploadImgDishResponse result) {
            // Success needs a non-null response, errno 0 and a non-empty url; for example, errno 0
            // with an empty url is still reported as a failure.
            if (result != null && result.errno == 0 && TextUtils.isEmpty(result.url) == false) {
                notifyUploadSuccess(result.url,result.newurl,result.errmsg);
            } else {
                notifyUploadFail();
            }
        }
    };
    private JsonFullCallback<UploadImgCommodityResponse> mUploadImgCommodityCallback = new JsonFullCallback<UploadImgCommodityResponse>() {

        @Override
        public void onCallCancel(Call call) {

        }

        @Override
        public void onCallFailure(Call call, IOException e) {
            notifyUploadFail();
        }

        @Override
        public void onRequestComplete(UploadImgCommodityResponse result) {
            // The commodity reply carries the image address in data rather than url and has no
            // message to pass on, so errmsg is sent as an empty string.
            if (result != null && result.errno == 0  && TextUtils.isEmpty(result.data) == false) {
                notifyUploadSuccess(result.data,result.newurl,"");
            } else {
                notifyUploadFail();
            }
        }
    };

    public ImagePickHelper() {
        init();
    }

    private void init() {
        // The camera directory also serves as GalleryFinal's edit cache folder in
        // initGalleryFinalConfig, so it is created up front.
        mImgCameraDir = AppEnv.getImgCameraFileDir();

        File path = new File(mImgCameraDir);
        if (!path.exists()) {
            path.mkdirs();
        }

    }

    /**
     * 配置GalleryFinal
     *
     * @param cropWidth  裁剪宽度
     * @param cropHeight 裁剪高度
     * @param enableCrop 是否裁剪
     * @return 功能配置
     */
    private FunctionConfig initGalleryFinalConfig(int cropWidth, int cropHeight, boolean enableCrop) {
        // A fresh CoreConfig is built and GalleryFinal is initialised again on every call, so crop
        // settings from an earlier pick do not carry over.
        ThemeConfig theme = new ThemeConfig.Builder().build();
        GlideImageLoader imageLoader = new GlideImageLoader();
        File temp = new File(mImgCameraDir);

        FunctionConfig.Builder builder = new FunctionConfig.Builder();
        builder.setEnablePreview(true);
        builder.setEnableCamera(true);
        // With cropping on, a non-square crop of cropWidth by cropHeight is forced; with it off,
        // no edit or crop option is set.
        if (enableCrop) {
            builder.setEnableEdit(true);
            builder.setEnableCrop(true);
            builder.setCropSquare(false);
            builder.setCropWidth(cropWidth);
            builder.setCropHeight(cropHeight);
            builder.setForceCrop(true);
            builder.setForceCropEdit(true);
        }
        final FunctionConfig functionConfig = builder.build();

        CoreConfig coreConfig = new CoreConfig.Builder(DuApp.getAppContext(), imageLoader, theme)
                .setFunctionConfig(functionConfig)
                .setEditPhotoCacheFolder(temp)
                .build();

        // This replaces the library's global configuration and must happen before
        // openGallerySingle or openCamera uses the returned FunctionConfig.
        GalleryFinal.init(coreConfig);

        return functionConfig;
    }

    final void notifyUploadFail() {
        if (mImagePickCallback != null) {
            mImagePickCallback.onUploadFail();
        }
    }

    private void notifyUploadStart() {
        if (mImagePickCallback != null) {
            mImagePickCallback.onUploadStart();
        }
    }

    final void notifyUploadSuccess(String imgUrl,String newurl, String errmsg) {
        if (mImagePickCallback != null) {
            mImagePickCallback.onUploadSuccess(imgUrl,newurl, errmsg);
        }
    }

    /**
     * Compresses the picked image and writes it back to the same path, then sends that file to the
     * endpoint chosen by mUploadWay.
     */
    final void uploadImage(String filePath) {
        try {
            Bitmap bm = ImageUtil.compressBitmapByPath(DuApp.getAppContext(), filePath);
            File f = new File(filePath);
            ImageUtil.compressBmpToFile(bm, f, 80);
            // The bitmap can be recycled here because only the file is uploaded.
            bm.recycle();

            // onUploadStart fires only after the request has been handed to NetInterface; if
            // mUploadWay matches neither constant, no request is sent and no callback fires.
            if (UPLOAD_WAY_DISH.equals(mUploadWay)) {
                NetInterface.uploadImageDish(f, mUploadImgDishCallback);
                notifyUploadStart();

            } else if (UPLOAD_WAY_COMMODITY.equals(mUploadWay)) {
                NetInterface.uploadImageCommodity(f, mUploadImgCommodityCallback);
                notifyUploadStart();
            }
        } catch (Exception e) {
            // Any exception while decoding, compressing or starting the request is reported as
            // onUploadFail.
            e.printStackTrace();

            notifyUploadFail();
        }
    }

    /**
     * 从手机相册选取一张图
     *
     * @param uploadWay          上传方式
     * @param imagePickCallback  图片上传回调
     */
    public void takeImageFromCallery(int cropWidth, int cropHeight, boolean enableCrop, String uploadWay, ImagePickCallback imagePickCallback) {
        // The way and the callback must be stored before the picker opens, because
        // mTakeImageCallback and the upload callbacks read these fields later.
        mUploadWay = uploadWay;
        mImagePickCallback = imagePickCallback;
        GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, initGalleryFinalConfig(cropWidth, cropHeight, enableCrop), mTakeImageCallback);
    }

    /**
     * 用照机拍一张图
     *
     * @param uploadWay          上传方式
     * @param imagePickCallback  图片上传回调
     */
    public void takeImageFromCamera(int cropWidth, int cropHeight, boolean enableCrop, String uploadWay, ImagePickCallback imagePickCallback) {
        mUploadWay = uploadWay;
        mImagePickCallback = imagePickCallback;
        GalleryFinal.openCamera(REQUEST_CODE_CAMERA, initGalleryFinalConfig(cropWidth, cropHeight, enableCrop), mTakeImageCallback);
    }

    /**
     * 图片选取后的回调
     */
    public interface ImagePickCallback {
        /**
         * Called once the upload request has been issued, before any success or failure.
         */
        void onUploadStart();

        /**
         * 图片上传成功
         *
         * @param imgUrl
         * @param newUrl
         * @param errmsg
         */
        void onUploadSuccess(String imgUrl, String newUrl, String errmsg);

        /**
         * 图片上传失败
         */
        void onUploadFail();
    }
}
