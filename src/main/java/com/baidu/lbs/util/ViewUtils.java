package com.baidu.lbs.util;

import android.view.View;

/**
 * 视图与输入校验工具
 */
public class ViewUtils {

    public static void showView(View view) {
        Util.showView(view);
    }

    public static void hideView(View view) {
        Util.hideView(view);
    }

    public static boolean isValidMobile(String mobile) {
        return Util.isMobileNumber(mobile);
    }

    /**
     * 按宽高取缩略图地址
     */
    public static String getResizedImageUrl(String url, int width, int height) {
        return Util.getThumbnailUrlNew(url, width, height, 0, null);
    }
}
