/*
 * Stores and reads two strings, the Woody log directory and a custom value, in one private
 * SharedPreferences file. Getters return an empty string when nothing has been saved. Setters
 * write with apply, which updates the in-memory values at once and saves them to disk in the
 * background.
 */
package com.baidu.lbs.waimai.woodylibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Woody 日志的本地配置: 日志目录和自定义标识
 */
public class WoodyLogSharedPreference {
	private static final String PREF_NAME = "woody_log_pref";
	private static final String KEY_PATH = "woody_path";
	private static final String KEY_CUSTOM_VALUE = "woody_custom_value";

	private static SharedPreferences getPref(Context context) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	public static String getWoodyPath(Context context) {
		return getPref(context).getString(KEY_PATH, "");
	}

	public static void setWoodyPath(Context context, String path) {
		getPref(context).edit().putString(KEY_PATH, path).apply();
	}

	public static String getWoodyCustomValue(Context context) {
		return getPref(context).getString(KEY_CUSTOM_VALUE, "");
	}

	public static void setWoodyCustomValue(Context context, String value) {
		getPref(context).edit().putString(KEY_CUSTOM_VALUE, value).apply();
	}
}
