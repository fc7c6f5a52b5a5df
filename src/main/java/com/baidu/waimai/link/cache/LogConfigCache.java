/*
 * Stores a single log path string in private SharedPreferences through static methods that take a
 * Context on each call; the constructor keeps nothing, so instances carry no state.
 */
package com.baidu.waimai.link.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class LogConfigCache {

    private static final String NAME_CONFIG_INFO = "link_log_config";
    private static final String KEY_CONFIG = "log_path";

    public LogConfigCache(Context context) {

    }

    public static String getLinkPushPath(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(NAME_CONFIG_INFO, Context.MODE_PRIVATE);
        // Returns null when no path has been stored yet.
        return prefs.getString(KEY_CONFIG, null);
    }

    public static void setLinkPushPath(Context context, String path) {
        SharedPreferences prefs = context.getSharedPreferences(NAME_CONFIG_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_CONFIG, path);
        editor.apply();
    }
}
