/*
 * Reads one top-level value from a JSON object string as text, with "" for every failure.
 */
package com.baidu.waimai.link.util;

import org.json.JSONException;
import org.json.JSONObject;

public final class JSONUtil {

    private JSONUtil() {
    }

    /**
     * 得到json中key对应的值，json 不合法或没有该 key 时返回 ""
     */
    public static String extractValue(String json, String key) {
        if (json != null && key != null) {
            try {
                // Nested objects and arrays come back as their JSON text and numbers as their
                // string form; an explicit JSON null is treated as a missing key.
                Object value = new JSONObject(json).opt(key);
                if (value != null && value != JSONObject.NULL) {
                    return value.toString();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }
}
