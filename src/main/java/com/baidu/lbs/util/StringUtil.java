/*
 * Thin wrappers: the emptiness check uses TextUtils, which is true for null or zero length, and
 * view visibility changes go through Util.
 */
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

    public static void showView(View view) {
        Util.showView(view);
    }

    public static void hideView(View view) {
        Util.hideView(view);
    }
}
