/*
 * Holds the for-result constants read by WebPluginCallUtil, plus JSON and Intent helpers that
 * return a fallback value instead of throwing on null or missing input.
 */
package com.baidu.lbs.commercialism.bridge;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewUtils {

    /**
     * Query parameter name that WebPluginCallUtil.openPlugin checks to decide whether to start the
     * page for a result.
     */
    public static final String CHANGE_PAGE_FOR_RESULT = "setResult";
    public static final String START_ACTIVITY_FOR_RESULT_CODE = "1";
    /**
     * Request code passed to startActivityForResult when opening the plugin page.
     */
    public static final int TO_WEBVIEW_REQUEST = 522;

    public static String getValue(JSONObject jsonObject, String key) {
        String value = "";
        if (jsonObject == null || TextUtils.isEmpty(key)) {
            return value;
        }
        // optString returns an empty string for a missing key, so a missing key gives the same
        // result as a null object or an empty key.
        value = jsonObject.optString(key);
        return value;
    }

    public static JSONObject getJSONObject(JSONObject jsonObject, String name) {
        JSONObject value = null;
        if (jsonObject == null || TextUtils.isEmpty(name)) {
            return value;
        }
        try {
            // Throws when name is missing or its value is not an object; both cases end as null.
            value = jsonObject.getJSONObject(name);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return value;
    }

    public static boolean isIntentAvailable(Context context, Intent intent) {
        // True when at least one activity matches the intent under MATCH_DEFAULT_ONLY.
        final boolean ret = context.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY).size() > 0;

        return ret;
    }

    public static JSONObject getSuccessResult() {
        JSONObject result = new JSONObject();

        try {
            // Status 1 marks success; getFailureResult uses 0.
            result.put("status", 1);

        } catch (Exception e) {

        }
        return result;
    }

    public static JSONObject getFailureResult() {
        JSONObject result = new JSONObject();
        try {
            result.put("status", 0);

        } catch (Exception e) {

        }
        return result;
    }
}
