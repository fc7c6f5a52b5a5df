/*
 * Small null-safe checks for strings and lists, plus Base64 conversion with NO_WRAP, so no line
 * breaks appear.
 */
package com.baidu.lbs.waimai.antispam.utils;

import android.util.Base64;

import java.util.List;

/**
 * 通用工具类
 */
public class Utils {

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isListEmpty(List<?> list) {
		return list == null || list.isEmpty();
	}

	public static boolean hasContent(List<?> list) {
		return !isListEmpty(list);
	}

	/**
	 * A malformed input makes Base64.decode throw IllegalArgumentException.
	 */
	public static byte[] base64Dec(String str) {
		return Base64.decode(str, Base64.NO_WRAP);
	}

	public static String base64Enc(byte[] bytes) {
		return Base64.encodeToString(bytes, Base64.NO_WRAP);
	}
}
