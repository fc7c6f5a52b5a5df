/*
 * Static wrappers that pass a tag and message to the matching android.util.Log level.
 * String.valueOf turns a null message into the text "null" before it is logged.
 */
package com.baidu.android.common.logging;

/**
 * 日志输出: 转给 android.util.Log
 */
public final class Log {

	private Log() {
	}

	public static void v(String tag, String msg) {
		android.util.Log.v(tag, String.valueOf(msg));
	}

	public static void d(String tag, String msg) {
		android.util.Log.d(tag, String.valueOf(msg));
	}

	public static void i(String tag, String msg) {
		android.util.Log.i(tag, String.valueOf(msg));
	}

	public static void w(String tag, String msg) {
		android.util.Log.w(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		android.util.Log.e(tag, String.valueOf(msg));
	}
}
