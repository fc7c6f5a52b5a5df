/*
 * Turns a list of image file paths into Base64 JPEG strings on a background thread. It sends them
 * with code 1 as {"images": [...]} through the owning UploadImageUtil's bridge manager to its
 * callback. Files under 1,000,000 bytes are encoded directly. Larger ones are shrunk by BitmapUtil
 * into a small_ copy in the public DCIM folder, encoded, and the copy deleted. onCancelled also
 * deletes whatever path smallFilePath last held.
 */
package com.baidu.lbs.commercialism.bridge;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import com.baidu.lbs.util.BitmapUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONObject;

class ProcessImgTask extends AsyncTask<ArrayList<String>, Void, Void> {
    String smallFilePath = "";
    final UploadImageUtil util;

    ProcessImgTask(UploadImageUtil outerClass) {
        super();
        util = outerClass;
    }

    @Override
    protected Void doInBackground(ArrayList<String>... args) {
        ArrayList<String> fileList = args[0];
        ArrayList<String> imgList = new ArrayList<String>();
        for (int i = 0; i < fileList.size(); i++) {
            File imgFile = new File(fileList.get(i));
            if (imgFile.length() < 1000000L) {
                String imgStr = util.imgFile2Base64Str(imgFile.getAbsolutePath());
                // Images that fail to decode or encode are skipped, so the sent array can be
                // shorter than the input list.
                if (!TextUtils.isEmpty(imgStr)) {
                    imgList.add(imgStr);
                }
            } else {
                // 图片过大时先压缩到临时文件再编码
                try {
                    Bitmap bitmap = BitmapUtil.getUploadImage(imgFile.getAbsolutePath(), 1000000);
                    if (bitmap != null) {
                        smallFilePath = BitmapUtil.writeToFile(bitmap,
                                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                                        "small_" + imgFile.getName())
                                        .getAbsolutePath());
                        if (!TextUtils.isEmpty(smallFilePath)) {
                            String imgStr = util.imgFile2Base64Str(smallFilePath);
                            try {
                                if (!TextUtils.isEmpty(imgStr)) {
                                    imgList.add(imgStr);
                                }
                            } catch (Exception e) { }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Runs after every file, so each compressed copy is deleted right after it is encoded.
            // Because smallFilePath keeps the last copy's path, later small files just retry that
            // same deletion.
            if (!TextUtils.isEmpty(smallFilePath)) {
                deleteFile(smallFilePath);
            }
        }
        JSONObject resultObj = new JSONObject();
        try {
            JSONArray array = new JSONArray(imgList);
            resultObj.put("images", array);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent from the background thread, and sent even when the list is empty or putting the
        // array failed.
        util.mBridgeManager.sendMessage(util.mCallback, 1, resultObj);
        return null;
    }

    protected void onCancelled(Void result) {
        super.onCancelled(result);
        if (!TextUtils.isEmpty(smallFilePath)) {
            deleteFile(smallFilePath);
        }
    }

    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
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

    private String getResultData(String data) {

        Hashtable<String, Object> content = new Hashtable<String, Object>();

        content.put("picture", data);

        return UploadImageUtil.buildPara(content);
    }
}
