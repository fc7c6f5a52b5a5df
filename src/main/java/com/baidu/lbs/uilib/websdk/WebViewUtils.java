/*
 * Static JSON and intent helpers for the web SDK. getValue and getJSONObject read fields while
 * tolerating a null object or empty key, getSuccessResult and getFailureResult build {"status":1}
 * and {"status":0} bodies, and isIntentAvailable checks that an intent resolves before it is
 * started. Each method first asks PatchProxy whether a redirect covers it and, if so, returns the
 * dispatched result instead.
 */
package com.baidu.lbs.uilib.websdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewUtils {

	public static final int TO_WEBVIEW_REQUEST = 522;
	
	public static final String START_ACTIVITY_FOR_RESULT_CODE = "1";
	
	/**
	 * Together with START_ACTIVITY_FOR_RESULT_CODE this equals the setResult=1 query pair that
	 * BaseProWebView.changePageForResult appends.
	 */
	public static final String CHANGE_PAGE_FOR_RESULT = "setResult";

	/**
	 * Checked with the static flag set and a null target, since every method here is static.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	
	/**
	 * Returns {"status":0}; a failing put is ignored and leaves the object empty.
	 */
	public static JSONObject getFailureResult () {
        JSONObject json = null;
        if (!PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 608, new Class[0], JSONObject.class)) {
            json = new JSONObject();
            try {
                json.put("status", 0);
            } catch (Exception e) {
            }
        }else {
            json = (JSONObject) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 608, new Class[0], JSONObject.class);
        }
		return json;
	}
	
	/**
	 * Returns the nested object under key, or null when thisObject is null, key is empty, the key
	 * is absent or its value is not an object; the JSONException from the last two cases is
	 * logged.
	 */
	public static JSONObject getJSONObject(JSONObject thisObject, String key) {
        if (!PatchProxy.isSupport(new Object[]{thisObject, key}, null, changeQuickRedirect, true, 605, new Class[]{JSONObject.class, String.class}, JSONObject.class)) {
            JSONObject jsonObject = null;
            if (thisObject == null) {
                return jsonObject;
            }
            if (TextUtils.isEmpty(key)) {
                return jsonObject;
            }
            try {
                jsonObject = thisObject.getJSONObject(key);
                return jsonObject;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject;
        }else {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{thisObject, key}, null, changeQuickRedirect, true, 605, new Class[]{JSONObject.class, String.class}, JSONObject.class);
        }
	}

	/**
	 * Returns {"status":1}; if the put fails, the empty object is returned.
	 */
	public static JSONObject getSuccessResult() {
        JSONObject json = null;
        if (!PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 607, new Class[0], JSONObject.class)) {
            json = new JSONObject();
            try {
                json.put("status", 1);
                return json;
            } catch (Exception e) {
                return json;
            }
        }else {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 607, new Class[0], JSONObject.class);
        }
	}
	
	/**
	 * Returns "" for a null object or empty key; otherwise optString also gives "" for an absent
	 * key and converts other types to text, so a stored 1 reads "1".
	 */
	public static String getValue(JSONObject json, String key){
        if (!PatchProxy.isSupport(new Object[]{json, key}, null, changeQuickRedirect, true, 604, new Class[]{JSONObject.class, String.class}, String.class)) {
            if (json == null || TextUtils.isEmpty(key)) {
                return "";
            }
            return json.optString(key);
        }else {
            return (String) PatchProxy.accessDispatch(new Object[]{json, key}, null, changeQuickRedirect, true, 604, new Class[]{JSONObject.class, String.class}, String.class);
        }
	}

	/**
	 * True when at least one activity matches the intent under MATCH_DEFAULT_ONLY, the filter
	 * implicit startActivity calls use; context must be non-null.
	 */
	public static boolean isIntentAvailable(Context context, Intent intent) {
        boolean z = true;
        if (!PatchProxy.isSupport(new Object[]{context, intent}, null, changeQuickRedirect, true, 606, new Class[]{Context.class, Intent.class}, Boolean.TYPE)) {
            if (context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() <= 0) {
                z = false;
            }
            return z;
        }else {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, intent}, null, changeQuickRedirect, true, 606, new Class[]{Context.class, Intent.class}, Boolean.TYPE)).booleanValue();
        }
	}
}
