/*
 * Stand-in for the photo picker library's cn.finalteam.galleryfinal.GalleryFinal (not served by any
 * registry). Opens the system's photo picker or camera through PhotoPickActivity, copies each
 * chosen picture into the edit cache folder, crops it when the function config asks, and hands the
 * files to the callback.
 */
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryFinal {
    static final int MODE_GALLERY_SINGLE = 1;
    static final int MODE_GALLERY_MUTI = 2;
    static final int MODE_CAMERA = 3;
    static final int MODE_CROP = 4;

    private static CoreConfig sCoreConfig;
    private static FunctionConfig sCurrentFunctionConfig;
    private static OnHanlderResultCallback sCallback;
    private static int sRequestCode;

    public static void init(CoreConfig coreConfig) {
        sCoreConfig = coreConfig;
        sCurrentFunctionConfig = coreConfig == null ? null : coreConfig.getFunctionConfig();
    }

    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(MODE_GALLERY_SINGLE, requestCode, config, null, callback);
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(MODE_GALLERY_MUTI, requestCode, config, null, callback);
    }

    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(MODE_CAMERA, requestCode, config, null, callback);
    }

    public static void openCrop(int requestCode, FunctionConfig config, String photoPath, OnHanlderResultCallback callback) {
        open(MODE_CROP, requestCode, config, photoPath, callback);
    }

    private static void open(int mode, int requestCode, FunctionConfig config, String photoPath,
                             OnHanlderResultCallback callback) {
        if (sCoreConfig == null || sCoreConfig.getContext() == null) {
            if (callback != null) {
                callback.onHanlderFailure(requestCode, "GalleryFinal is not initialised");
            }
            return;
        }
        sCurrentFunctionConfig = config != null ? config : sCoreConfig.getFunctionConfig();
        sCallback = callback;
        sRequestCode = requestCode;
        Context context = sCoreConfig.getContext();
        // Starts an invisible activity that hands the pick to the system's own picker or camera,
        // unlike GalleryFinal, which shows its own gallery screens and loads their thumbnails
        // through the configured ImageLoader.
        Intent intent = new Intent(context, PhotoPickActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(PhotoPickActivity.EXTRA_MODE, mode);
        intent.putExtra(PhotoPickActivity.EXTRA_PHOTO_PATH, photoPath);
        context.startActivity(intent);
    }

    static CoreConfig getCoreConfig() {
        return sCoreConfig;
    }

    static FunctionConfig getFunctionConfig() {
        return sCurrentFunctionConfig;
    }

    /** Hands the result of the open pick to its callback, once. */
    static void deliverSuccess(List<PhotoInfo> photos) {
        OnHanlderResultCallback callback = sCallback;
        sCallback = null;
        if (callback != null) {
            callback.onHanlderSuccess(sRequestCode, photos);
        }
    }

    static void deliverFailure(String errorMsg) {
        OnHanlderResultCallback callback = sCallback;
        sCallback = null;
        if (callback != null) {
            callback.onHanlderFailure(sRequestCode, errorMsg);
        }
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
