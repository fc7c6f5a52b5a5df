package com.baidu.lbs.util;

import android.content.Context;

/**
 * 网络状态
 */
public class NetworkUtil {

    public static boolean isConnected(Context context) {
        return NetworkUtils.isConnected(context);
    }
}
