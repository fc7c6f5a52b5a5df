/*
 * Entry points for JSON conversion. fromJson parses the text as a JSONArray when the target class
 * is an array or collection and as a JSONObject otherwise, then hands it to JsonDecoder; toJson
 * runs JsonEncoder on a new JSONStringer.
 */
package com.baidu.apollon.json;

import com.baidu.apollon.ApollonConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public final class JsonUtils2 {
    /**
     * Because of the AND with false this flag is false whatever ApollonConstants.DEBUG holds, so
     * none of the stack-trace printing it guards ever runs.
     */
    static final boolean debugEnabled = (ApollonConstants.DEBUG & false);

    public static Object fromJson(String json, Class clazz) throws JSONException {
        if (clazz == null || json == null || json.length() == 0) {
            return null;
        }
        if (JsonTypes.isArray(clazz) || JsonTypes.isCollection(clazz)) {
            return JsonDecoder.fromArray(new JSONArray(json), clazz);
        }

        return JsonDecoder.fromObject(new JSONObject(json), clazz);
    }

    public static String toJson(Object object) {
        if (object == null) {
            return null;
        }
        JSONStringer stringer = new JSONStringer();
        return JsonEncoder.encode(stringer, object).toString();
    }
}
