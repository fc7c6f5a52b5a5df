package com.baidu.lbs.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/**
 * 屏幕与图片工具
 */
public class CommonUtil {

    public static int getScreenWidth(Context context) {
        return ImageUtil.getScreenWidth(context);
    }

    /**
     * 以 JPEG 写入文件，覆盖原文件
     */
    public static void saveBitmap(Bitmap bitmap, File file) {
        ImageUtil.compressBmpToFile(bitmap, file, 100);
    }
}
