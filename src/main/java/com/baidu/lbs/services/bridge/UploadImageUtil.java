/*
 * Lets a page in the shop-keeper web view pick photos and get them back as Base64 JPEG strings.
 * showImgDialog opens the photo chooser, and the chosen paths go to uploadImg, which starts a
 * ProcessImgTask on a background thread unless one is already running. The task encodes each file.
 * Files of 1,000,000 bytes or more are first shrunk into a temporary copy. It then sends one JSON
 * object with an "images" array through the bridge manager, under the callback name given to the
 * constructor. Each method first lets PatchProxy hand the call to an installed patch through
 * changeQuickRedirect.
 */
package com.baidu.lbs.services.bridge;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.util.BitmapUtil;
import com.baidu.waimai.websdk.WMBridgeManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadImageUtil {
    /**
     * Patch hook read by each PatchProxy guard below; when a guard reports a patch, the patched
     * code runs in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int IMG_LIMIT = 1000000;
    BaseShopKeeperWebView mBridgeWebView;
    WMBridgeManager mBridgeManager; // bridge for shopKeeper
    private ProcessImgTask mProcessImgTask;
    /**
     * Name under which ProcessImgTask sends the encoded images back to the page.
     */
    String mCallback;

    public UploadImageUtil(BaseShopKeeperWebView bridgeWebView, String callback) {
        this.mBridgeWebView = bridgeWebView;
        // The bridge manager is taken once here; ProcessImgTask reaches it through its util field
        // to send the result.
        mBridgeManager = bridgeWebView.getBridgeManager();
        mCallback = callback;
    }

    public void showImgDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6166, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6166, new Class[0], Void.TYPE);
            return;
        }
        // The chooser is started from the application context; its listener passes the chosen file
        // paths on to uploadImg.
        ChoosePhotoUtilActivity.startPhotoChoose(DuApp.getAppContext(), new ChoosePhotoUtilActivity.OnPhotoChosenListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void OnPhotoChosen(ArrayList<String> list) {
                if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 6160, new Class[]{ArrayList.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 6160, new Class[]{ArrayList.class}, Void.TYPE);
                } else {
                    UploadImageUtil.this.uploadImg(list);
                }
            }
        });
    }

    /**
     * Decodes the file into a Bitmap, re-encodes it as JPEG at quality 100 and returns the bytes
     * as Base64 with flag 2 (Base64.NO_WRAP, so no line breaks). Any failure yields null,
     * including an unreadable file, where decodeFile returns null and compress then throws.
     */
    public static String imgFile2Base64Str(String filePath) {
        if (PatchProxy.isSupport(new Object[]{filePath}, null, changeQuickRedirect, true, 6171, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{filePath}, null, changeQuickRedirect, true, 6171, new Class[]{String.class}, String.class);
        }
        try {
            Bitmap bm = BitmapFactory.decodeFile(filePath);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            return Base64.encodeToString(baos.toByteArray(), 2);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Only one task runs at a time. A call made while the current task is RUNNING is dropped
     * together with its list, and a finished or never-started task is replaced by a new one.
     */
    final void uploadImg(ArrayList<String> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 6170, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 6170, new Class[]{ArrayList.class}, Void.TYPE);
        } else if (mProcessImgTask == null || mProcessImgTask.getStatus() != AsyncTask.Status.RUNNING) {
            mProcessImgTask = new ProcessImgTask(this);
            // AsyncTask.execute hands the list to doInBackground as params[0].
            mProcessImgTask.execute(new ArrayList[]{list});
        }
    }

    /**
     * Copies each key/value pair into a JSONObject and returns its text, or an empty string for a
     * null table. A pair that put rejects is printed and skipped, so {picture=x} gives
     * {"picture":"x"}.
     */
    static String buildPara(Hashtable<String, Object> hashtable) {
        if (PatchProxy.isSupport(new Object[]{hashtable}, null, changeQuickRedirect, true, 6168, new Class[]{Hashtable.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{hashtable}, null, changeQuickRedirect, true, 6168, new Class[]{Hashtable.class}, String.class);
        }
        if (hashtable != null) {
            JSONObject jSONObject = new JSONObject();
            for (String key : hashtable.keySet()) {
                try {
                    jSONObject.put(key, hashtable.get(key));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return jSONObject.toString();
        }
        return "";
    }

    /**
     * Wraps data under the key "image"; the object is returned even if put throws, then without
     * that key.
     */
    private JSONObject getCallbackObject(String data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6169, new Class[]{String.class}, JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 6169, new Class[]{String.class}, JSONObject.class);
        }
        JSONObject callbackObject = new JSONObject();
        try {
            callbackObject.put("image", data);
            return callbackObject;
        } catch (Exception e) {
            return callbackObject;
        }
    }

    /**
     * Deletes the file at str and returns File.delete's result; a null path counts as success and
     * returns true.
     */
    public boolean deleteFile(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, 6167, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, 6167, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        if (str != null) {
            return new File(str).delete();
        }
        return true;
    }

    /**
     * Does the encoding off the main thread; util supplies the owner's bridge manager and callback
     * name.
     */
    public static class ProcessImgTask extends AsyncTask<ArrayList<String>, Void, Void> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final UploadImageUtil util;
        /**
         * Path of the latest shrunk temporary copy, empty until a large file has been shrunk;
         * onCancelled deletes it too.
         */
        String smallFilePath = "";

        ProcessImgTask(UploadImageUtil util) {
            this.util = util;
        }

        public boolean deleteFile(String str) {
            if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, 6163, new Class[]{String.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, 6163, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
            }
            if (str != null) {
                return new File(str).delete();
            }
            return true;
        }

        /**
         * Nothing more is done on completion, since doInBackground has already sent the result.
         */
        public void onPostExecute(Void result) {
            if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 6164, new Class[]{Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, 6164, new Class[]{Void.class}, Void.TYPE);
            } else {
                super.onPostExecute(result);
            }
        }

        @Override
        public Void doInBackground(ArrayList<String>... params) {
            if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 6162, new Class[]{ArrayList[].class}, Void.class)) {
                return (Void) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, 6162, new Class[]{ArrayList[].class}, Void.class);
            }
            // Only the first list passed to execute is processed.
            ArrayList<String> array = params[0];
            ArrayList<String> sendArray = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                File file = new File(array.get(i));
                // Files under 1,000,000 bytes are encoded as they are. A missing file has length 0
                // and takes this branch too, where decoding fails and nothing is added.
                if (file.length() < 1000000) {
                    String img = UploadImageUtil.imgFile2Base64Str(file.getAbsolutePath());
                    if (!TextUtils.isEmpty(img)) {
                        sendArray.add(img);
                    }
                } else {
                    // large images are shrunk into a temporary file before encoding
                    try {
                        // getUploadImage gets the same 1,000,000 limit. The shrunk bitmap is
                        // written to DCIM with a small_ prefix, so IMG_1.jpg becomes
                        // small_IMG_1.jpg, and that copy is what gets encoded.
                        Bitmap bitmap = BitmapUtil.getUploadImage(file.getAbsolutePath(), 1000000);
                        if (bitmap != null) {
                            this.smallFilePath = BitmapUtil.writeToFile(bitmap, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "small_" + file.getName()).getAbsolutePath());
                            if (!TextUtils.isEmpty(this.smallFilePath)) {
                                String smallImage = UploadImageUtil.imgFile2Base64Str(this.smallFilePath);
                                try {
                                    if (!TextUtils.isEmpty(smallImage)) {
                                        sendArray.add(smallImage);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The temporary copy is removed after its Base64 text has been read.
                if (!TextUtils.isEmpty(this.smallFilePath)) {
                    deleteFile(this.smallFilePath);
                }
            }
            // Files that fail are left out, so the array can be shorter than the input or empty;
            // three paths with one unreadable give two strings.
            JSONObject sendObject = new JSONObject();
            try {
                sendObject.put("images", new JSONArray(sendArray));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sends {"images":[...]} under the page's callback name from this background thread,
            // before onPostExecute runs.
            this.util.mBridgeManager.sendMessage(this.util.mCallback, 1, sendObject);
            return null;
        }

        /**
         * Removes a temporary copy that is still on disk when the task is cancelled.
         */
        public void onCancelled(Void result) {
            if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 6165, new Class[]{Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, 6165, new Class[]{Void.class}, Void.TYPE);
                return;
            }
            super.onCancelled(result);
            if (!TextUtils.isEmpty(this.smallFilePath)) {
                deleteFile(this.smallFilePath);
            }
        }

        /**
         * Builds the text {"picture":value} through buildPara.
         */
        private String getResultData(String value) {
            if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 6161, new Class[]{String.class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 6161, new Class[]{String.class}, String.class);
            }
            Hashtable<String, Object> hashtable = new Hashtable<>();
            hashtable.put("picture", value);
            return UploadImageUtil.buildPara(hashtable);
        }
    }
}
