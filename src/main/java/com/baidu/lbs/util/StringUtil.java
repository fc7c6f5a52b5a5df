package com.baidu.lbs.util;

import android.text.TextUtils;
import android.view.View;

/**
 * 字符串工具
 */
public class StringUtil {

    public static boolean isEmpty(CharSequence str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * 两位补零，如 5 -> "05"
     */
    public static String padTwoDigits(int value) {
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }

    public static void showView(View view) {
        Util.showView(view);
    }

    public static void hideView(View view) {
        Util.hideView(view);
    }
}
