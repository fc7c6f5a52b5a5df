/*
 * Stand-in for the statistics SDK's com.baidu.mobstat.StatService (not served by any registry).
 * Plain stand-in: events and page sessions are only logged; nothing is sent anywhere.
 */
package com.baidu.mobstat;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;

/**
 * Each call here only writes a debug log line, unlike the statistics SDK, which records the event
 * or page session and reports it to its service.
 */
public class StatService {
    private static final String TAG = "StatService";

    public static void onEvent(Context context, String eventId, String label) {
        Log.d(TAG, "event " + eventId + " " + label);
    }

    public static void onResume(Context context) {
        Log.d(TAG, "resume " + (context == null ? null : context.getClass().getName()));
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + (context == null ? null : context.getClass().getName()));
    }

    public static void onResume(Fragment fragment) {
        Log.d(TAG, "resume " + (fragment == null ? null : fragment.getClass().getName()));
    }

    public static void onPause(Fragment fragment) {
        Log.d(TAG, "pause " + (fragment == null ? null : fragment.getClass().getName()));
    }

    public static void onResume(android.app.Fragment fragment) {
        Log.d(TAG, "resume " + (fragment == null ? null : fragment.getClass().getName()));
    }

    public static void onPause(android.app.Fragment fragment) {
        Log.d(TAG, "pause " + (fragment == null ? null : fragment.getClass().getName()));
    }
}
