/*
 * Reads one value from a JSON object string as text. Empty arguments, a missing key, a JSON null,
 * or input that does not parse all return an empty string, so callers never get null.
 */
package com.baidu.waimai.pass.util;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * JSON工具类
 */
public final class JSONUtil {

    private JSONUtil() {
    }

    /**
     * 取JSON对象中key对应的值（对象或数组取其JSON串），取不到时返回空字符串
     */
    public static String extractValue(String json, String key) {
        if (TextUtils.isEmpty(json) || TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            JSONObject jo = new JSONObject(json);
            // isNull is true both for an absent key and for an explicit null, so neither comes
            // back as the text null.
            if (jo.isNull(key)) {
                return "";
            }
            // optString turns non-string values into text, e.g. {"n":5} gives "5".
            return jo.optString(key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
