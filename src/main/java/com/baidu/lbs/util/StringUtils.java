/*
 * The same wrappers as StringUtil under shorter names: a TextUtils emptiness check and Util show
 * and hide calls for views.
 */
package com.baidu.lbs.util;

import android.text.TextUtils;
import android.view.View;

/**
 * 字符串与视图显隐工具
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return TextUtils.isEmpty(str);
    }

    public static void show(View view) {
        Util.showView(view);
    }

    public static void hide(View view) {
        Util.hideView(view);
    }
}
