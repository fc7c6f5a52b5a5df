/*
 * Shows a small menu with cancel, pick-from-gallery and take-photo options, and passes the chosen
 * image file paths back to whoever opened it. startPhotoChoose stores the caller's listener in a
 * static field and launches the activity. Each option re-initialises GalleryFinal's global
 * configuration and then opens either the camera or the multi-select gallery. One shared callback
 * turns the results into paths, notifies the listener and closes the menu. Because the listener is
 * static, only one caller is registered at a time, and onDestroy clears it.
 */
package com.baidu.lbs.commercialism.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.takephoto.GlideImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChoosePhotoUtilActivity extends Activity{

    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    /**
     * Static so startPhotoChoose can set it before the activity instance exists; a later call
     * replaces the earlier listener, and onDestroy resets it to null.
     */
    private static OnPhotoChosenListener mOnPhotoChosenListener;
    private String mImgCameraDir = "";
    private TextView mCancelTv;
    private TextView mPickTv;
    private TextView mTakeTv;

    public static void startPhotoChoose(Context context, OnPhotoChosenListener listener) {
        mOnPhotoChosenListener = listener;
        Intent intent = new Intent();
        // Needed because the context may not be an Activity, and Android refuses to start an
        // activity from a non-Activity context without a new-task flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, ChoosePhotoUtilActivity.class);
        context.startActivity(intent);
        // Only an Activity context can override the opening transition, so other contexts get the
        // default animation.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.widget_menu_anim_slide_in_up,
                    R.anim.widget_menu_anim_slide_out_up);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the slide animation replaces the default close transition;
        // cancel, a touch outside and a successful pick all go through here.
        overridePendingTransition(R.anim.widget_menu_anim_slide_in_up, R.anim.widget_menu_anim_slide_out_up);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_photo_util);
        mCancelTv = (TextView) findViewById(R.id.cancel_tv);
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPickTv = (TextView) findViewById(R.id.pick_tv);
        mPickTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeImageFromCallery(false);
            }
        });
        mTakeTv = (TextView) findViewById(R.id.take_tv);
        mTakeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeImageFromCamera(false);
            }
        });
        // A touch outside the window closes the menu just as the cancel option does.
        setFinishOnTouchOutside(true);
    }

    /**
     * Builds a config with preview, a camera entry and at most 8 selected images. It then calls
     * GalleryFinal.init with the Glide loader, a default theme and the edit cache folder. This
     * runs before every open, so GalleryFinal is always initialised before it is used.
     */
    private FunctionConfig initGalleryFinalConfig(boolean needCrop) {
        ThemeConfig theme = new ThemeConfig.Builder().build();
        GlideImageLoader imageLoader = new GlideImageLoader();
        File appDir;
        appDir = new File(mImgCameraDir);

        FunctionConfig.Builder builder = new FunctionConfig.Builder();
        builder.setEnablePreview(true);
        builder.setEnableCamera(true);
        builder.setMutiSelectMaxSize(8);
        FunctionConfig functionConfig = builder.build();
        CoreConfig coreConfig = new CoreConfig.Builder(DuApp.getAppContext(), imageLoader, theme)
                .setFunctionConfig(functionConfig)
                .setEditPhotoCacheFolder(appDir)
                .build();
        GalleryFinal.init(coreConfig);
        return functionConfig;
    }


    final void takeImageFromCamera(boolean needCrop) {
        FunctionConfig functionConfig = initGalleryFinalConfig(needCrop);
        // Uses the same callback as the gallery, and that callback ignores the request code, so
        // both paths end the same way.
        GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, mTakeImageCallback);
    }

    final void takeImageFromCallery(boolean needCrop) {
        FunctionConfig functionConfig = initGalleryFinalConfig(needCrop);
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mTakeImageCallback);
    }

    final void notifyPhotoChosenListener(ArrayList<String> list) {
        if (mOnPhotoChosenListener != null) {
            mOnPhotoChosenListener.OnPhotoChosen(list);
        }
    }

    /**
     * On success with at least one result, each PhotoInfo is mapped to its path in the same order;
     * for example, 3 picked photos give 3 paths. The listener is then notified and the menu
     * closes. A null or empty result leaves the menu open.
     */
    private GalleryFinal.OnHanlderResultCallback mTakeImageCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            if (resultList != null && resultList.size() != 0) {
                ArrayList<String> photoPathList = new ArrayList<String>();
                for (int i = 0; i < resultList.size(); i++) {
                    photoPathList.add(resultList.get(i).getPhotoPath());
                }
                if (photoPathList.size() > 0) {
                    notifyPhotoChosenListener(photoPathList);
                }
                finish();
            }
        }

        // Failures are ignored, so the menu stays open for another try or a cancel.
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    @Override
    protected void onDestroy() {
        // Clearing the static field stops it from keeping the caller's listener alive after the
        // menu is gone.
        mOnPhotoChosenListener = null;
        super.onDestroy();
    }

    public interface OnPhotoChosenListener {
        void OnPhotoChosen(ArrayList<String> paths);
    }
}
