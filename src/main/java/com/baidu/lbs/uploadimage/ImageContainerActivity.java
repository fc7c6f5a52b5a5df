/*
 * Gets an image from the camera or the gallery, optionally crops it, shrinks it and uploads it.
 * onCreate prepares one working file under the camera directory and reads crop size, aspect ratio,
 * crop flag and upload route from the intent. On a fresh start it launches the requested camera,
 * picker or cropper. onActivityResult sends each request code either to launchCrop or to
 * uploadImageFile, which downsamples the image into the working file and posts it to the dish or
 * commodity endpoint with its callback. finishWithResult returns both photo URLs with RESULT_OK,
 * while onUploadFailed shows a toast and closes the screen.
 */
package com.baidu.lbs.uploadimage;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.view.View;

import com.baidu.lbs.commercialism.app.AppEnv;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.comwmlib.net.callback.JsonFullCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.UploadImgCommodityResponse;
import com.baidu.lbs.net.type.UploadImgDishResponse;
import com.baidu.lbs.util.CommonUtil;
import com.baidu.lbs.util.ToastUtils;
import com.baidu.uaq.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.io.File;
import java.io.IOException;

public class ImageContainerActivity extends BaseActivity {

    private View loadingView;

    /**
     * Joined as imageDir + imageFileName to name the one working file. Camera output, crop output
     * and the shrunk upload all go there, so each step overwrites the last.
     */
    private String imageDir = "";
    private String imageFileName = "";

    /**
     * These are defaults only; onCreate replaces these four with intent extras that fall back to
     * the same values.
     */
    private int cropOutWidth = 1000;
    private int cropOutHeight = 1000;

    private int cropAspectX = 1;
    private int cropAspectY = 1;
    private boolean isCrop = true;

    /**
     * Request codes that onActivityResult switches on; they must stay distinct.
     */
    private final int requestCamera = 0;
    private final int requestCrop = 1;
    private final int requestGallery = 2;
    private final int requestGalleryCrop = 3;

    /**
     * Replaced by key_upload_way in onCreate. Without that extra it becomes null and
     * uploadImageFile matches neither route, so nothing is sent and the screen stays open.
     */
    private String uploadWay = "upload_way_dish";

    /**
     * Crops the shared file in place: input and output use the same Uri, and return-data false
     * makes the cropper write the file instead of returning a bitmap. If no cropper starts, the
     * upload is reported as failed.
     */
    private void launchCrop() {
        Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(imageDir + imageFileName));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(imageUri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", cropAspectX);
        intent.putExtra("aspectY", cropAspectY);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("outputX", cropOutWidth);
        intent.putExtra("outputY", cropOutHeight);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);
        try {
            startActivityForResult(intent, requestCrop);
        } catch (Exception e) {
            e.printStackTrace();
            onUploadFailed();
        }
    }

    /**
     * Static and package-level, taking the activity as an argument. It hides the spinner, returns
     * both URLs under key_photo_url and key_photo_newurl, and closes without an exit animation.
     */
    static void finishWithResult(ImageContainerActivity activity, String photoUrl, String newPhotoUrl) {
        activity.hideLoading();
        Intent intent = new Intent();
        intent.putExtra("key_photo_url", photoUrl);
        intent.putExtra("key_photo_newurl", newPhotoUrl);
        activity.setResult(RESULT_OK, intent);
        activity.overridePendingTransition(0, 0);
        activity.finish();
    }

    /*
    * JSONFULL回调，上传菜品图片
    * */
    private JsonFullCallback<UploadImgDishResponse> onUploadImgDishResponse = new DishUploadCallback(this);

    /*
    * JSONFULL回调，上传商品图片
    * */
    private JsonFullCallback<UploadImgCommodityResponse> commodityResponse = new CommodityUploadCallback(this);

    /**
     * Any exception thrown while decoding, saving or starting the request ends in onUploadFailed.
     */
    private void uploadImageFile(String path) {
        //压缩图片
        try {
            int sampleSize = 1;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass fills only outWidth and outHeight, without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactoryInstrumentation.decodeFile(path, options);
            // Landscape images scale by width alone: 4000 px wide on a 1080 px screen gives
            // round(3.70) = 4. An image under half the screen width rounds to 0, which the decoder
            // treats as 1.
            if(options.outWidth > options.outHeight){
                sampleSize = Math.round((float) options.outWidth
                        / CommonUtil.getScreenWidth(this));
            }else{
                // Portrait or square images shrink only when larger than the screen on either
                // side, using the smaller rounded ratio: 3000x4000 on a 1080x1920 screen gives
                // round(2.78) = 3 and round(2.08) = 2, so 2.
                int outWidth = options.outWidth;
                int outHeight = options.outHeight;
                int widthPixels = CommonUtil.getScreenWidth(this);
                // Stays 0 without resources, which skips the branch below and keeps sampleSize at
                // 1.
                int heightPixels = 0;
                if (getResources() != null) {
                    DisplayMetrics metrics = getResources().getDisplayMetrics();
                    heightPixels = metrics.heightPixels;
                }
                if (widthPixels > 0 && heightPixels > 0 && (outHeight > heightPixels || outWidth > widthPixels)) {
                    float widthSampleSize = (float) outWidth / widthPixels;
                    float heightSampleSize = (float) outHeight / heightPixels;
                    int fixedWidthSampleSize = Math.round(widthSampleSize);
                    int fixedHeightSampleSize = Math.round(heightSampleSize);
                    sampleSize = fixedHeightSampleSize < fixedWidthSampleSize ? fixedHeightSampleSize : fixedWidthSampleSize;
                }
            }
            // The decoder rounds this down to a power of two, so 3 decodes like 2.
            options.inSampleSize = sampleSize;
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(path, options);
            File f = new File(imageDir + imageFileName);
            // Writes the reduced bitmap to the shared file, so the upload sends the smaller file.
            CommonUtil.saveBitmap(bitmap, f);
            bitmap.recycle();
            // The loading view is shown only after a request for a known route has been started.
            if ("upload_way_dish".equals(uploadWay)) {
                NetInterface.uploadImageDish(f, onUploadImgDishResponse);
                showLoading();
            } else if ("upload_way_commodity".equals(uploadWay)) {
                NetInterface.uploadImageCommodity(f, commodityResponse);
                showLoading();
            }
        } catch (Exception e) {
            e.printStackTrace();
            onUploadFailed();
        }
    }

    /**
     * Finishes without setResult, so the caller receives RESULT_CANCELED and no URLs.
     */
    final void onUploadFailed() {
        hideLoading();
        ToastUtils.showToast(R.string.tips_upload_failed);
        finish();
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE keeps the view's layout space; the method is package-level, so it is callable from
     * the same package.
     */
    final void hideLoading() {
        loadingView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A non-OK result from any step, including the user backing out, fails the whole flow
        // before the request code is checked.
        if (resultCode != RESULT_OK) {
            onUploadFailed();
        } else {
            if (requestCode == requestCamera) {
                // isCrop decides whether the photo goes through the cropper first or is uploaded
                // as taken.
                if (isCrop) {
                    launchCrop();
                } else {
                    uploadImageFile(imageDir + imageFileName);
                }
            } else if (requestCode == requestCrop) {
                // The cropper wrote its output over the working file, so that file is uploaded.
                uploadImageFile(imageDir + imageFileName);
            } else if (requestCode == requestGallery) {

                // The picked Uri is resolved to a file path through the MediaStore DATA column. A
                // missing row or column leaves path null and fails the flow, while null data or a
                // null cursor does nothing and leaves the screen open.
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                    if (cursor != null) {
                        String path = null;
                        try {
                            if (cursor.moveToFirst()) {
                                int column_index = cursor.getColumnIndex(proj[0]);
                                if (column_index >= 0) {
                                    path = cursor.getString(column_index);
                                }
                            }
                        } finally {
                            cursor.close();
                        }
                        if (path != null) {
                            uploadImageFile(path);
                        } else {
                            onUploadFailed();
                        }
                    }
                }
            } else if (requestCode == requestGalleryCrop) {
                // The picker wrote the cropped image to the working file through EXTRA_OUTPUT, so
                // that file is uploaded.
                uploadImageFile(imageDir + imageFileName);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imageupload_container);
        loadingView = findViewById(R.id.loading);
        imageDir = AppEnv.getImgCameraFileDir();
        // Starts with a separator because it is appended directly to imageDir.
        imageFileName = "/dish.jpg";

        // The directory and an empty file are made before any Uri is handed out; a failure to
        // create the file is only logged.
        File file = new File(imageDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(imageDir + imageFileName);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        Intent intent = getIntent();
        cropOutWidth = intent.getIntExtra("key_crop_out_width", 1000);
        cropOutHeight = intent.getIntExtra("key_crop_out_height", 1000);
        cropAspectX = intent.getIntExtra("key_crop_aspect_x", 1);
        cropAspectY = intent.getIntExtra("key_crop_aspect_y", 1);
        isCrop = intent.getBooleanExtra("key_is_crop", true);
        uploadWay = intent.getStringExtra("key_upload_way");
        // key_action is read only on a fresh start, so recreation from saved state does not launch
        // a second picker while a result is pending.
        String action = savedInstanceState == null ? intent.getStringExtra("key_action") : null;
        if ("action_cameral".equals(action)) {
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes the full-size photo straight into the working file, which the
            // requestCamera branch then reads.
            i.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(imageDir + imageFileName)));
            i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            try {
                startActivityForResult(i, requestCamera);
            } catch (Exception e) {
                e.printStackTrace();
                onUploadFailed();
            }
        } else if ("action_cameral_crop".equals(action)) {
            // Crops whatever is already in the working file; no photo is taken first.
            launchCrop();
        } else if ("action_gallery".equals(action)) {
            Intent j = new Intent(Intent.ACTION_PICK);
            j.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            j.putExtra("return-data", true);
            try {
                startActivityForResult(j, requestGallery);
            } catch (Exception e) {
                e.printStackTrace();
                onUploadFailed();
            }
        } else if ("action_gallery_crop".equals(action)) {
            // The picker is asked to crop as well and to write a JPEG of the configured size to
            // the working file.
            Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(imageDir + imageFileName));//裁切后输出路径
            Intent i = new Intent(Intent.ACTION_PICK);
            i.setType("image/*");
            i.putExtra("crop", "true");
            i.putExtra("aspectX", cropAspectX);
            i.putExtra("aspectY", cropAspectY);
            i.putExtra("scale", true);
            i.putExtra("scaleUpIfNeeded", true);
            i.putExtra("outputX", cropOutWidth);
            i.putExtra("outputY", cropOutHeight);
            i.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            i.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            try {
                startActivityForResult(i, requestGalleryCrop);
            } catch (Exception e) {
                e.printStackTrace();
                onUploadFailed();
            }
        }
    }
}
