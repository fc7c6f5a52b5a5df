/*
 * Show and hide helpers for views, both passing straight through to Util.
 */
package com.baidu.lbs.util;

import android.view.View;

/**
 * 视图工具
 */
public class ViewUtils {

    public static void showView(View view) {
        Util.showView(view);
    }

    public static void hideView(View view) {
        Util.hideView(view);
    }
}
