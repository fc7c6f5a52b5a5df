/*
 * Lets a bridged web page pick photos and receive them as Base64 strings. showImgDialog opens the
 * photo chooser, and the chosen paths go to uploadImg. A ProcessImgTask then encodes them and
 * reports back through mBridgeManager to the page's mCallback. Those fields are package-visible so
 * the task can read them.
 */
package com.baidu.lbs.commercialism.bridge;

import com.baidu.lbs.services.bridge.ChoosePhotoUtilActivity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.waimai.websdk.WMBridgeManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONObject;

public class UploadImageUtil {

    BaseShopKeeperWebView mBridgeWebView;
    WMBridgeManager mBridgeManager;
    String mCallback;
    private ProcessImgTask mProcessImgTask;
    private static final int IMG_LIMIT = 1000000;

    /**
     * bridgeWebView must be non-null, since its bridge manager is read here.
     */
    public UploadImageUtil(BaseShopKeeperWebView bridgeWebView, String callback) {
        mBridgeWebView = bridgeWebView;
        mBridgeManager = bridgeWebView.getBridgeManager();
        mCallback = callback;
    }

    /**
     * Copies each entry into a JSON object and returns its text. A null table gives an empty
     * string, and an entry whose put fails is skipped.
     */
    static String buildPara(Hashtable<String, Object> content) {
        String json = "";
        if (content != null) {
            JSONObject obj = new JSONObject();
            for (String key : content.keySet()) {
                try {
                    obj.put(key, content.get(key));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            json = obj.toString();
        }
        return json;
    }

    /**
     * Wraps data as {"image": data}; a failed put leaves the object empty.
     */
    private JSONObject getCallbackObject(String data) {
        JSONObject object = new JSONObject();
        try {
            object.put("image", data);
        } catch (Exception e) {
        }
        return object;
    }

    /**
     * Re-encodes the file as a quality-100 JPEG and returns it as Base64 without line breaks. If
     * the file cannot be decoded, the bitmap is null, the exception is swallowed, and null is
     * returned.
     */
    public static String imgFile2Base64Str(String imgFile) {
        String src = null;
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(imgFile);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] imgData = baos.toByteArray();
            src = Base64.encodeToString(imgData, Base64.NO_WRAP);
        } catch (Exception e) {
        }
        return src;
    }

    public void showImgDialog() {
        ChoosePhotoUtilActivity.startPhotoChoose(DuApp.getAppContext(), new ChoosePhotoUtilActivity.OnPhotoChosenListener() {
            @Override
            public void OnPhotoChosen(ArrayList<String> list) {
                uploadImg(list);
            }
        });
    }

    final void uploadImg(ArrayList<String> fileList) {
        // A new task starts only when none is running, so photos chosen during a running upload
        // are dropped.
        if (mProcessImgTask == null || mProcessImgTask.getStatus() != AsyncTask.Status.RUNNING) {
            mProcessImgTask = new ProcessImgTask(this);
            mProcessImgTask.execute(fileList);
        }
    }

    /**
     * A null path counts as deleted; otherwise the result is whether File.delete succeeded.
     */
    public boolean deleteFile(String sPath) {
        if (sPath == null) {
            return true;
        }
        boolean flag = false;
        File file = new File(sPath);
        if (file.delete()) {
            flag = true;
        }
        return flag;
    }
}
