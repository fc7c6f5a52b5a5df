/*
 * Small helpers for the bridge web pages: JSON lookups that tolerate null, a check that an Intent
 * has a matching activity, and the {"status":1} and {"status":0} result objects. WebPluginCallUtil
 * reads the setResult parameter name, its value "1" and request code 522 from here, and opens a
 * page for a result when a URL carries setResult=1.
 */
package com.baidu.lbs.services.bridge;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String CHANGE_PAGE_FOR_RESULT = "setResult";
    public static final String START_ACTIVITY_FOR_RESULT_CODE = "1";
    public static final int TO_WEBVIEW_REQUEST = 522;

    /**
     * Returns "" for a null object or an empty key. Otherwise optString gives the value as text,
     * or "" when the key is absent, so {"n":5} with key n gives "5".
     */
    public static String getValue(JSONObject jsonObj, String key) {
        if (PatchProxy.isSupport(new Object[]{jsonObj, key}, null, changeQuickRedirect, true, 6180, new Class[]{JSONObject.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{jsonObj, key}, null, changeQuickRedirect, true, 6180, new Class[]{JSONObject.class, String.class}, String.class);
        }
        if (jsonObj != null && !TextUtils.isEmpty(key)) {
            return jsonObj.optString(key);
        }
        return "";
    }

    /**
     * Returns null for a null object, an empty key, or a key that is missing or does not hold an
     * object; the JSONException in the last two cases is printed.
     */
    public static JSONObject getJSONObject(JSONObject jsonObj, String key) {
        if (PatchProxy.isSupport(new Object[]{jsonObj, key}, null, changeQuickRedirect, true, 6181, new Class[]{JSONObject.class, String.class}, JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{jsonObj, key}, null, changeQuickRedirect, true, 6181, new Class[]{JSONObject.class, String.class}, JSONObject.class);
        }
        if (jsonObj != null && !TextUtils.isEmpty(key)) {
            try {
                return jsonObj.getJSONObject(key);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public static boolean isIntentAvailable(Context context, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{context, intent}, null, changeQuickRedirect, true, 6182, new Class[]{Context.class, Intent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, intent}, null, changeQuickRedirect, true, 6182, new Class[]{Context.class, Intent.class}, Boolean.TYPE)).booleanValue();
        }
        // MATCH_DEFAULT_ONLY counts only activities that accept the default category, which are
        // the ones an implicit startActivity can reach.
        return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    public static JSONObject getSuccessResult() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 6183, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 6183, new Class[0], JSONObject.class);
        }
        JSONObject mResult = new JSONObject();
        try {
            // The catch still returns the object, so callers never get null.
            mResult.put("status", 1);
            return mResult;
        } catch (Exception e) {
            return mResult;
        }
    }

    public static JSONObject getFailureResult() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 6184, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 6184, new Class[0], JSONObject.class);
        }
        JSONObject mResult = new JSONObject();
        try {
            // As with the success result, the object is returned even if put throws, so it is
            // never null.
            mResult.put("status", 0);
            return mResult;
        } catch (Exception e) {
            return mResult;
        }
    }
}
