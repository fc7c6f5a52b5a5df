package com.baidu.lbs.util;

/**
 * 提示
 */
public class ToastUtils {

    public static void show(int resId) {
        AlertMessage.show(resId);
    }

    public static void showToast(int resId) {
        AlertMessage.show(resId);
    }
}
