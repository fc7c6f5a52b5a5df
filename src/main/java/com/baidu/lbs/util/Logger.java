package com.baidu.lbs.util;

import android.util.Log;

/**
 * 日志
 */
public class Logger {

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
