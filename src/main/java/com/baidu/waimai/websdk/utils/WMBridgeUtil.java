/*
 * Reads a text file from the app's assets into one string, appending lines with no separator, so
 * line breaks are lost. Any failure is logged under the WMBridgeUtil tag and yields an empty
 * string. Reading is synchronous on the caller's thread.
 */
package com.baidu.waimai.websdk.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 读取assert目录下指定文件
 * 适用小文件或者非主线程读取
 * 
 */
public class WMBridgeUtil {

    public static String readFromAssert(String fileName, Context context) {
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // ACCESS_RANDOM is only an access-mode hint to the asset manager; the code still reads
            // the file front to back.
            inputStream = context.getResources().getAssets().open(fileName, AssetManager.ACCESS_RANDOM);
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            String line = null;
            while (null != (line = bufferedReader.readLine())) {
                stringBuilder.append(line);
            }
        } catch (Exception e) {
            Log.e("WMBridgeUtil", "read asset failed: " + fileName, e);
            // Clearing discards lines already read, so callers get either the full content or an
            // empty string, never a partial read.
            stringBuilder.setLength(0);
        } finally {
            try {
                if (null != inputStreamReader) {
                    inputStreamReader.close();
                }
                if (null != inputStream) {
                    inputStream.close();
                }
                if (null != bufferedReader) {
                    bufferedReader.close();
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return stringBuilder.toString();
    }
}
