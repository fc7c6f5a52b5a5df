/*
 * Collects small helpers used across the app: null and emptiness checks, a unit conversion, and
 * delegations to other helpers for dp conversion, JSON values and the app version. It also
 * hit-tests a touch event against a view's on-screen bounds and colors every occurrence of a
 * substring in a TextView.
 */
package com.baidu.lbs.util;

import android.content.Context;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.uilib.websdk.WebViewUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * 通用工具
 */
public class Utils {

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * null 转为空串
     */
    public static String safe(String str) {
        return str == null ? "" : str;
    }

    /**
     * Divides by 1,048,576, so 1,572,864 bytes gives 1.5.
     */
    public static float bytes2MB(long bytes) {
        return bytes / (1024f * 1024f);
    }

    public static int dip2px(Context context, float dpValue) {
        return Util.dip2px(context, dpValue);
    }

    public static String getValue(JSONObject json, String key) {
        return WebViewUtils.getValue(json, key);
    }

    public static String getVersionName() {
        // Reads the version name through DeviceInfo, built on the application-wide context, so the
        // caller needs no context.
        return DeviceInfo.getInstance(DuApp.getAppContext()).getAppVersionName();
    }

    /**
     * Whether the touch event falls inside the view's area on screen.
     */
    public static boolean isViewTouched(View view, MotionEvent event) {
        if (view == null || event == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Rect.contains excludes the right and bottom edges, so a touch exactly at left plus width
        // counts as outside.
        Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        return rect.contains((int) event.getRawX(), (int) event.getRawY());
    }

    /**
     * 将 text 中的 highLight 部分用 highLightColorRes 着色，其余用 normalColorRes。
     */
    public static void setHightLightText(Context context, TextView textView, String text, String highLight,
                                         int normalColorRes, int highLightColorRes) {
        if (textView == null) {
            return;
        }
        String whole = safe(text);
        SpannableString span = new SpannableString(whole);
        // The normal color covers the whole text first; the highlight spans added afterwards sit
        // on top of it for their own ranges.
        span.setSpan(new ForegroundColorSpan(context.getResources().getColor(normalColorRes)), 0, whole.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // An empty highlight must be skipped, because indexOf of an empty string matches at the
        // same position every time and the loop would never advance.
        if (!TextUtils.isEmpty(highLight)) {
            int start = whole.indexOf(highLight);
            while (start >= 0) {
                span.setSpan(new ForegroundColorSpan(context.getResources().getColor(highLightColorRes)), start,
                        start + highLight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after the end of the previous match, so matches never
                // overlap: "aa" in "aaaa" colors ranges 0 to 2 and 2 to 4.
                start = whole.indexOf(highLight, start + highLight.length());
            }
        }
        textView.setText(span);
    }
}
