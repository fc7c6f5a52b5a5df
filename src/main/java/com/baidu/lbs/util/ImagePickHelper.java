/*
 * Picks a single image from the device gallery, the camera or a network photo search screen, then
 * compresses the local file and uploads it through one of two endpoints chosen by an upload-way
 * string, reporting the outcome through ImagePickCallback. A second path, reported through
 * ImgLoadCallback, crops a given image, converts a non-jpg file to jpg, and downloads remote
 * images through Glide to get local file paths. The take methods store the upload way and callback
 * in fields before opening the picker, so the shared GalleryFinal result handler, which calls
 * uploadImage, reads them later; a newer take call replaces both. Every config builder
 * re-initialises GalleryFinal's global setup just before a picker opens. Each method first asks
 * PatchProxy.isSupport whether to divert the call to PatchProxy.accessDispatch, in which case its
 * own body does not run.
 */
package com.baidu.lbs.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.AppEnv;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter.SearchDishPhotoActivity;
import com.baidu.lbs.comwmlib.net.callback.JsonFullCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.UploadImgCommodityResponse;
import com.baidu.lbs.net.type.UploadImgDishResponse;
import com.baidu.lbs.waimai.woodylibrary.net.AsyncTask;
import com.baidu.lbs.widget.photo.NetPhotoPickDataHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import okhttp3.Call;

public class ImagePickHelper {

    /**
     * Values for the type argument of the take methods; uploadImage compares mUploadWay against
     * these two, and with any other string the file is still compressed but no request is sent and
     * no callback fires.
     */
    public static final String UPLOAD_WAY_DISH = "upload_way_dish";
    public static final String UPLOAD_WAY_COMMODITY = "upload_way_commodity";
    /**
     * Static, so a single value is shared by every instance, by the anonymous callbacks and by the
     * static loadImg; every PatchProxy check in this class passes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Request codes handed to GalleryFinal to tag the picker; mTakeImageCallback ignores the code,
     * so camera and gallery results follow the same upload path.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    /**
     * Empty until init fills it from AppEnv; both config builders pass it to GalleryFinal as the
     * edit cache folder.
     */
    private String mImgCameraDir = "";
    /**
     * Overwritten by every gallery or camera pick, so the most recent type decides which endpoint
     * uploadImage uses.
     */
    private String mUploadWay = UPLOAD_WAY_DISH;
    /**
     * Set by the take methods and read by the notify helpers, which skip the event when it is
     * null.
     */
    private ImagePickCallback mImagePickCallback;
    /**
     * Receives crop, transcode and single-image load results; it stays null until
     * setImgLoadCallback is called, and while it is null those results are dropped.
     */
    ImgLoadCallback mImgLoadCallback;
    /**
     * Shared result handler for gallery and camera picks: only the first PhotoInfo is uploaded, a
     * null or empty list or a null entry ends without any callback, and a picker failure is
     * ignored, so ImagePickCallback hears nothing in that case.
     */
    private GalleryFinal.OnHanlderResultCallback mTakeImageCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), resultList}, this, changeQuickRedirect, false, 6810, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), resultList}, this, changeQuickRedirect, false, 6810, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
            } else if (resultList != null && resultList.size() != 0) {
                PhotoInfo photoInfo = resultList.get(0);
                if (photoInfo != null) {
                    uploadImage(photoInfo.getPhotoPath());
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };
    /**
     * Handles the dish endpoint's reply: success needs a non-null response, errno 0 and a
     * non-empty url, and it passes url and newurl as the image and thumbnail addresses.
     */
    private JsonFullCallback<UploadImgDishResponse> mUploadImgDishCallback = new JsonFullCallback<UploadImgDishResponse>() {
        @Override
        public void onRequestComplete(UploadImgDishResponse responseObj) {
            if (PatchProxy.isSupport(new Object[]{responseObj}, this, changeQuickRedirect, false, 6811, new Class[]{UploadImgDishResponse.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{responseObj}, this, changeQuickRedirect, false, 6811, new Class[]{UploadImgDishResponse.class}, Void.TYPE);
            } else {
                // Example: errno 0 with an empty url goes to notifyUploadFail, yet errmsg is still
                // shown by the alert below, because that alert depends only on the response being
                // non-null.
                if (responseObj != null && responseObj.errno == 0 && !TextUtils.isEmpty(responseObj.url)) {
                    notifyUploadSuccess(responseObj.url, responseObj.newurl, responseObj.errmsg);
                } else {
                    notifyUploadFail();
                }
                if (responseObj != null) {
                    AlertMessage.show(responseObj.errmsg);
                }
            }
        }

        // A transport failure reports failure and shows the generic network error string; a
        // cancelled call reports nothing, so a caller that got onUploadStart receives no closing
        // event.
        @Override
        public void onCallFailure(Call call, IOException e) {
            if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 6812, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 6812, new Class[]{Call.class, IOException.class}, Void.TYPE);
                return;
            }
            notifyUploadFail();
            AlertMessage.show(R.string.net_error);
        }

        @Override
        public void onCallCancel(Call call) {
        }
    };
    /**
     * Same flow as the dish handler, except that the image address is read from the data field and
     * the success callback gets an empty errMsg, while errmsg is still shown as an alert.
     */
    private JsonFullCallback<UploadImgCommodityResponse> mUploadImgCommodityCallback = new JsonFullCallback<UploadImgCommodityResponse>() {
        @Override
        public void onRequestComplete(UploadImgCommodityResponse responseObj) {
            if (PatchProxy.isSupport(new Object[]{responseObj}, this, changeQuickRedirect, false, 6813, new Class[]{UploadImgCommodityResponse.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{responseObj}, this, changeQuickRedirect, false, 6813, new Class[]{UploadImgCommodityResponse.class}, Void.TYPE);
            } else {
                if (responseObj != null && responseObj.errno == 0 && !TextUtils.isEmpty(responseObj.data)) {
                    notifyUploadSuccess(responseObj.data, responseObj.newurl, "");
                } else {
                    notifyUploadFail();
                }
                if (responseObj != null) {
                    AlertMessage.show(responseObj.errmsg);
                }
            }
        }

        @Override
        public void onCallFailure(Call call, IOException e) {
            if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 6814, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 6814, new Class[]{Call.class, IOException.class}, Void.TYPE);
                return;
            }
            notifyUploadFail();
            AlertMessage.show(R.string.net_error);
        }

        @Override
        public void onCallCancel(Call call) {
        }
    };
    /**
     * Result handler for crop(): on success it takes the first photo, passes its path with 600 by
     * 600 to ImageUtil.adjustImgSize, decodes it, logs the path and reports that same path through
     * onCropSuccess. A null or empty list reports nothing.
     */
    private GalleryFinal.OnHanlderResultCallback mSKCallback = new GalleryFinal.OnHanlderResultCallback() {

        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (PatchProxy.isSupport(new Object[]{new Integer(reqeustCode), resultList}, this, changeQuickRedirect, false, 6819, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(reqeustCode), resultList}, this, changeQuickRedirect, false, 6819, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
                return;
            }
            if (resultList != null && resultList.size() != 0) {
                PhotoInfo photoInfo = resultList.get(0);
                ImageUtil.adjustImgSize(photoInfo.getPhotoPath(), 600, 600);
                Bitmap bmp = BitmapFactory.decodeFile(photoInfo.getPhotoPath());
                bmp.getWidth();
                bmp.getHeight();
                Log.d("crop info", photoInfo.getPhotoPath());
                if (mImgLoadCallback != null) {
                    mImgLoadCallback.onCropSuccess(photoInfo.getPhotoPath());
                }
            }

        }

        // A crop failure is forwarded as onCropFail; the error message and request code are not
        // passed on.
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), errorMsg}, this, changeQuickRedirect, false, 6820, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), errorMsg}, this, changeQuickRedirect, false, 6820, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            } else if (mImgLoadCallback != null) {
                mImgLoadCallback.onCropFail();
            }
        }
    };

    /**
     * Running init here makes the camera folder exist before any picker config names it as the
     * cache folder.
     */
    public ImagePickHelper() {
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6825, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6825, new Class[0], Void.TYPE);
            return;
        }
        // mkdirs also creates any missing parent folders of the camera directory.
        mImgCameraDir = AppEnv.getImgCameraFileDir();
        File mImgDir = new File(mImgCameraDir);
        if (!mImgDir.exists()) {
            mImgDir.mkdirs();
        }
    }

    /**
     * Builds the picker options: preview and camera are always enabled, and needCrop adds a
     * forced, non-square crop and edit step sized x by y. It then re-runs GalleryFinal.init with
     * the app context, a Glide loader, a default theme, this config and the camera folder, and
     * returns the same config for the open call. Example: (800, 600, true) forces an 800 by 600
     * crop, while (800, 600, false) leaves the sizes unused.
     */
    private cn.finalteam.galleryfinal.FunctionConfig initGalleryFinalConfig(int x, int y, boolean needCrop) {
        if (PatchProxy.isSupport(new Object[]{new Integer(x), new Integer(y), new Byte(needCrop ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6826, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, cn.finalteam.galleryfinal.FunctionConfig.class)) {
            return (cn.finalteam.galleryfinal.FunctionConfig) PatchProxy.accessDispatch(new Object[]{new Integer(x), new Integer(y), new Byte(needCrop ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6826, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, cn.finalteam.galleryfinal.FunctionConfig.class);
        }
        //设置主题
        ThemeConfig theme = new ThemeConfig.Builder().build();
        //配置功能
        GlideImageLoader imageLoader = new GlideImageLoader();
        File mImgDirCache = new File(mImgCameraDir);
        cn.finalteam.galleryfinal.FunctionConfig.Builder functionConfigBuilder = new cn.finalteam.galleryfinal.FunctionConfig.Builder();
        functionConfigBuilder.setEnablePreview(true)
                .setEnableCamera(true);
        if (needCrop) {
            functionConfigBuilder.setEnableEdit(true)
                    .setEnableCrop(true)
                    .setCropSquare(false)
                    .setCropWidth(x)
                    .setCropHeight(y)
                    .setForceCrop(true)
                    .setForceCropEdit(true);
        }
        cn.finalteam.galleryfinal.FunctionConfig cfg = functionConfigBuilder.build();
        // GalleryFinal.init replaces the library-wide setup, so whichever builder ran last defines
        // the core config for the next picker.
        GalleryFinal.init(new cn.finalteam.galleryfinal.CoreConfig.Builder(DuApp.getAppContext(), imageLoader, theme)
                .setFunctionConfig(cfg)
                .setEditPhotoCacheFolder(mImgDirCache)
                .build());
        return cfg;
    }

    /**
     * Same as initGalleryFinalConfig except that setCropSquare is true; crop() is its only caller
     * here.
     */
    private cn.finalteam.galleryfinal.FunctionConfig initGalleryFinalConfigSquare(int x, int y, boolean needCrop) {
        if (PatchProxy.isSupport(new Object[]{new Integer(x), new Integer(y), new Byte(needCrop ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6835, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, cn.finalteam.galleryfinal.FunctionConfig.class)) {
            return (cn.finalteam.galleryfinal.FunctionConfig) PatchProxy.accessDispatch(new Object[]{new Integer(x), new Integer(y), new Byte(needCrop ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6835, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, cn.finalteam.galleryfinal.FunctionConfig.class);
        }
        //设置主题
        ThemeConfig theme = new ThemeConfig.Builder().build();
        //配置功能
        GlideImageLoader imageLoader = new GlideImageLoader();
        File mImgDirCache = new File(mImgCameraDir);
        cn.finalteam.galleryfinal.FunctionConfig.Builder functionConfigBuilder = new cn.finalteam.galleryfinal.FunctionConfig.Builder();
        functionConfigBuilder.setEnablePreview(true)
                .setEnableCamera(true);
        if (needCrop) {
            functionConfigBuilder.setEnableEdit(true)
                    .setEnableCrop(true)
                    .setCropSquare(true)
                    .setCropWidth(x)
                    .setCropHeight(y)
                    .setForceCrop(true)
                    .setForceCropEdit(true);
        }
        cn.finalteam.galleryfinal.FunctionConfig cfg = functionConfigBuilder.build();
        GalleryFinal.init(new cn.finalteam.galleryfinal.CoreConfig.Builder(DuApp.getAppContext(), imageLoader, theme)
                .setFunctionConfig(cfg)
                .setEditPhotoCacheFolder(mImgDirCache)
                .build());
        return cfg;
    }

    /**
     * Stores the upload way and callback before opening the gallery, because mTakeImageCallback
     * reads them only when the pick returns. The config is built inside the call, so GalleryFinal
     * is re-initialised before openGallerySingle runs.
     */
    public void takeImageFromCallery(int cropwidth, int cropheight, boolean needCrop, String type, ImagePickCallback callback) {
        if (PatchProxy.isSupport(new Object[]{new Integer(cropwidth), new Integer(cropheight), new Byte(needCrop ? (byte) 1 : (byte) 0), type, callback}, this, changeQuickRedirect, false, 6822, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, String.class, ImagePickCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(cropwidth), new Integer(cropheight), new Byte(needCrop ? (byte) 1 : (byte) 0), type, callback}, this, changeQuickRedirect, false, 6822, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, String.class, ImagePickCallback.class}, Void.TYPE);
            return;
        }
        mUploadWay = type;
        mImagePickCallback = callback;
        GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, initGalleryFinalConfig(cropwidth, cropheight, needCrop), mTakeImageCallback);
    }

    /**
     * Same order as the gallery variant, but opens the camera under REQUEST_CODE_CAMERA; the
     * captured photo goes through mTakeImageCallback to uploadImage.
     */
    public void takeImageFromCamera(int cropwidth, int cropheight, boolean needCrop, String type, ImagePickCallback callback) {
        if (PatchProxy.isSupport(new Object[]{new Integer(cropwidth), new Integer(cropheight), new Byte(needCrop ? (byte) 1 : (byte) 0), type, callback}, this, changeQuickRedirect, false, 6821, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, String.class, ImagePickCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(cropwidth), new Integer(cropheight), new Byte(needCrop ? (byte) 1 : (byte) 0), type, callback}, this, changeQuickRedirect, false, 6821, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, String.class, ImagePickCallback.class}, Void.TYPE);
            return;
        }
        mUploadWay = type;
        mImagePickCallback = callback;
        GalleryFinal.openCamera(REQUEST_CODE_CAMERA, initGalleryFinalConfig(cropwidth, cropheight, needCrop), mTakeImageCallback);
    }

    /**
     * Leaves mUploadWay and mImagePickCallback untouched; the callback and crop size go into the
     * static NetPhotoPickDataHolder before the search screen is started, so they are in place by
     * the time it opens.
     */
    public void takeImageFromNetGallery(int cropwidth, int cropheight, boolean needCrop, String type, NetPhotoPickDataHolder.ImageNetPickCallback callback) {
        if (PatchProxy.isSupport(new Object[]{new Integer(cropwidth), new Integer(cropheight), new Byte(needCrop ? (byte) 1 : (byte) 0), type, callback}, this, changeQuickRedirect, false, 6823, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, String.class, NetPhotoPickDataHolder.ImageNetPickCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(cropwidth), new Integer(cropheight), new Byte(needCrop ? (byte) 1 : (byte) 0), type, callback}, this, changeQuickRedirect, false, 6823, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, String.class, NetPhotoPickDataHolder.ImageNetPickCallback.class}, Void.TYPE);
            return;
        }
        NetPhotoPickDataHolder.setImageNetPickCallback(callback);
        NetPhotoPickDataHolder.setCropData(cropwidth, cropheight, type);
        startNetPickActivity();
    }

    private void startNetPickActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6824, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6824, new Class[0], Void.TYPE);
            return;
        }
        // Started from the application context rather than an Activity, and Android requires
        // FLAG_ACTIVITY_NEW_TASK for that, otherwise startActivity throws.
        Intent intent = new Intent(DuApp.getAppContext(), SearchDishPhotoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        DuApp.getAppContext().startActivity(intent);
    }

    /**
     * Compresses the picked file, writes the result back over the same path with quality 80,
     * recycles the bitmap, passes the path with 600 by 600 to adjustImgSize and then sends the
     * file to the endpoint matching mUploadWay. Being public, it can also be called directly with
     * any path, which then uses whatever upload way and callback the last take call left.
     */
    public void uploadImage(String imgPath) {
        if (PatchProxy.isSupport(new Object[]{imgPath}, this, changeQuickRedirect, false, 6827, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{imgPath}, this, changeQuickRedirect, false, 6827, new Class[]{String.class}, Void.TYPE);
            return;
        }
        try {
            // 压缩图片大小
            Bitmap bitmap = ImageUtil.compressBitmapByPath(DuApp.getAppContext(), imgPath);
            File file = new File(imgPath);
            // The upload below reads this file rather than the bitmap, which is why the bitmap can
            // be recycled right after this write.
            ImageUtil.compressBmpToFile(bitmap, file, 80);
            // 使用结束后及时释放bitmap
            bitmap.recycle();
            ImageUtil.adjustImgSize(imgPath, 600, 600);
            // onUploadStart is sent right after the request is issued and only when one of the two
            // ways matched; equals on the constant also copes with a null mUploadWay.
            if (UPLOAD_WAY_DISH.equals(mUploadWay)) {
                NetInterface.uploadImageDish(file, mUploadImgDishCallback);
                notifyUploadStart();
            } else if (UPLOAD_WAY_COMMODITY.equals(mUploadWay)) {
                NetInterface.uploadImageCommodity(file, mUploadImgCommodityCallback);
                notifyUploadStart();
            }
        } catch (Exception e) {
            e.printStackTrace();
            notifyUploadFail();
        }
    }


    /**
     * Replacing the listener affects results that arrive later, including downloads already
     * running.
     */
    public void setImgLoadCallback(ImgLoadCallback imgLoadCallback) {
        this.mImgLoadCallback = imgLoadCallback;
    }


    /**
     * Opens GalleryFinal's crop screen with a forced square crop of x by y, using request code 0;
     * url is passed as the path to crop, and the result goes through mSKCallback to
     * mImgLoadCallback.
     */
    public void crop(int x, int y, String url) {
        if (PatchProxy.isSupport(new Object[]{new Integer(x), new Integer(y), url}, this, changeQuickRedirect, false, 6834, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(x), new Integer(y), url}, this, changeQuickRedirect, false, 6834, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE);
        } else {
            cn.finalteam.galleryfinal.FunctionConfig cfg = initGalleryFinalConfigSquare(x, y, true);
            GalleryFinal.openCrop(0, cfg, url, mSKCallback);
        }

    }

    /**
     * A path ending in the exact lowercase ".jpg" is reported unchanged; any other path has the
     * text after its last dot replaced. Example: "/a/b.png" becomes "/a/b.jpg" through
     * convertToJpg, "/a/b.JPG" is also converted because the check is case-sensitive, and "/a/b"
     * with no dot reports onTransCodeFail.
     */
    public void imgToJpg(String sourcePath) {
        if (PatchProxy.isSupport(new Object[]{sourcePath}, this, changeQuickRedirect, false, 6833, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sourcePath}, this, changeQuickRedirect, false, 6833, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (sourcePath.endsWith(".jpg")) {
            if (mImgLoadCallback != null) {
                mImgLoadCallback.onTransCodeSuccess(sourcePath);
            }
        } else {
            int suffixPos = sourcePath.lastIndexOf(".");

            // lastIndexOf returns -1 when the path has no dot, which leaves no suffix to replace.
            if (suffixPos < 0 || suffixPos >= sourcePath.length()) {
                if (mImgLoadCallback != null) {
                    mImgLoadCallback.onTransCodeFail();
                }
            } else {
                String destPath = sourcePath.substring(0, suffixPos) + ".jpg";
                // The converted file sits beside the source with the same base name; the result
                // reported depends only on the returned flag.
                boolean res = ImageUtil.convertToJpg(sourcePath, destPath, 0);
                if (res) {
                    if (mImgLoadCallback != null) {
                        mImgLoadCallback.onTransCodeSuccess(destPath);
                    }
                } else {
                    if (mImgLoadCallback != null) {
                        mImgLoadCallback.onTransCodeFail();
                    }
                }
            }
        }
    }

    /**
     * Starts one background task per URL, each on its own new cached pool, passing the URL and its
     * index as strings. Each task downloads the image at original size through Glide and blocks on
     * the future, then overwrites the list slot at its index with the local path, or with null on
     * failure. The method returns before any download ends and sends no callback, so the caller
     * sees the paths only by reading the list later. A null or empty list does nothing.
     */
    public static void loadImg(Context context, List<String> urls) {
        if (PatchProxy.isSupport(new Object[]{context, urls}, null, changeQuickRedirect, true, 6832, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, urls}, null, changeQuickRedirect, true, 6832, new Class[]{Context.class, List.class}, Void.TYPE);
        } else if (urls != null && urls.size() > 0) {
            for (int index = 0; index < urls.size(); index++) {
                final Context finalContext = context;
                final List<String> finalUrls = urls;

                new AsyncTask<String, String, String>() {
                    // Set from the index string during the background step and read afterwards in
                    // onPostExecute to find the slot to replace.
                    private int pos;

                    @Override
                    public final String doInBackground(String... params) {
                        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 6817, new Class[]{String[].class}, String.class)) {
                            return (String) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, 6817, new Class[]{String[].class}, String.class);
                        }
                        // future.get blocks this worker until Glide has the file on disk, which is
                        // why the download runs inside doInBackground.
                        FutureTarget<File> future =
                                Glide.with(finalContext)
                                        .load(params[0])
                                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                        pos = Integer.parseInt(params[1]);
                        try {
                            File cacheFile = future.get();
                            String path = cacheFile.getAbsolutePath();
                            if (path != null) {
                                return path;
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }
                        // Reached after an interrupted or failed download; null then replaces the
                        // URL in the list.
                        return null;
                    }

                    @Override
                    public final void onPostExecute(String path) {
                        if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, 6818, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, false, 6818, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        super.onPostExecute(path);
                        // Removing and re-adding at the same index keeps the list size and every
                        // other position, so tasks finishing in any order each land in their own
                        // slot; for example ["u0", "u1"] becomes ["u0", "/cache/f"] when task 1
                        // ends first.
                        finalUrls.remove(pos);
                        finalUrls.add(pos, path);
                    }
                }.executeOnExecutor(Executors.newCachedThreadPool(), new String[]{urls.get(index), String.valueOf(index)});
            }
        }
    }

    /**
     * Downloads one URL the same way as the static variant but reports through mImgLoadCallback
     * instead of editing a list; pos is the caller's own tag and is passed back only with success.
     */
    public void loadImg(final Context context, final String url, final int pos) {
        if (PatchProxy.isSupport(new Object[]{context, url, new Integer(pos)}, this, changeQuickRedirect, false, 6831, new Class[]{Context.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, url, new Integer(pos)}, this, changeQuickRedirect, false, 6831, new Class[]{Context.class, String.class, Integer.TYPE}, Void.TYPE);
        } else {
            new AsyncTask<String, String, String>() {

                @Override
                public String doInBackground(String... params) {
                    if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 6815, new Class[]{String[].class}, String.class)) {
                        return (String) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, 6815, new Class[]{String[].class}, String.class);
                    }
                    FutureTarget<File> future =
                            Glide.with(context)
                                    .load(params[0])
                                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                    try {
                        File cacheFile = future.get();
                        String path = cacheFile.getAbsolutePath();
                        if (path != null) {
                            return path;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                public void onPostExecute(String path) {
                    if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, 6816, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, false, 6816, new Class[]{String.class}, Void.TYPE);
                        return;
                    }
                    super.onPostExecute(path);
                    // A failed download reports onLoadFail without the position, so a caller
                    // running several loads cannot tell which one failed.
                    if (path != null) {
                        if (mImgLoadCallback != null) {
                            mImgLoadCallback.onLoadSuccess(pos, path);
                        }
                    } else {
                        if (mImgLoadCallback != null) {
                            mImgLoadCallback.onLoadFail();
                        }
                    }
                }
            }.executeOnExecutor(Executors.newCachedThreadPool(), new String[]{url});
        }
    }

    /**
     * Package-visible so the anonymous upload handlers can call it; the event is dropped when no
     * pick callback is set.
     */
    final void notifyUploadSuccess(String url, String thumbUrl, String errMsg) {
        if (PatchProxy.isSupport(new Object[]{url, thumbUrl, errMsg}, this, changeQuickRedirect, false, 6829, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, thumbUrl, errMsg}, this, changeQuickRedirect, false, 6829, new Class[]{String.class, String.class, String.class}, Void.TYPE);
        } else if (mImagePickCallback != null) {
            mImagePickCallback.onUploadSuccess(url, thumbUrl, errMsg);
        }
    }

    /**
     * Shared by compression exceptions in uploadImage, rejected replies and network failures from
     * both endpoints.
     */
    final void notifyUploadFail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6830, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6830, new Class[0], Void.TYPE);
        } else if (mImagePickCallback != null) {
            mImagePickCallback.onUploadFail();
        }
    }

    /**
     * Called only from uploadImage after a matching upload request has been issued.
     */
    private void notifyUploadStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6828, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6828, new Class[0], Void.TYPE);
        } else if (mImagePickCallback != null) {
            mImagePickCallback.onUploadStart();
        }
    }


    /**
     * Every method has an empty default or a fixed value, so an implementer overrides only the
     * events it needs.
     */
    public static interface ImagePickCallback {

        // takeImageFromCallery / takeImageFromCamera: the picked picture is uploaded here

        default void onUploadSuccess(String url, String thumbUrl, String errMsg) {
        }

        /**
         * Fires only when mUploadWay matched the dish or commodity way.
         */
        default void onUploadStart() {
        }

        /**
         * Not sent when the picker itself fails or is cancelled, because mTakeImageCallback
         * ignores failures.
         */
        default void onUploadFail() {
        }

        // local picks handed back to the caller as paths, not uploaded (DishEnterActivity implements them)

        default void onImagesPicked(List<String> imagePaths) {
        }

        default void onImageCaptured(String imagePath) {
        }

        /**
         * source is the request code of the picker that failed (gallery or camera).
         */
        default void onImagePickError(int source) {
        }

        default int getMaxPickImages() {
            return 1;
        }
    }

    /**
     * All methods are abstract, so an implementer must handle every pair; the static loadImg never
     * reports here.
     */
    public static interface ImgLoadCallback {
        /**
         * Gets the original path when it already ends in ".jpg", otherwise the converted path.
         */
        void onTransCodeSuccess(String url);

        void onTransCodeFail();

        /**
         * Gets the same path that was handed to adjustImgSize in mSKCallback.
         */
        void onCropSuccess(String url);

        void onCropFail();

        /**
         * pos is echoed from the instance loadImg call, not computed here.
         */
        void onLoadSuccess(int pos, String url);

        void onLoadFail();
    }


}
