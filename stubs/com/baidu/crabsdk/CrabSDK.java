/*
 * Stand-in for the crash-report SDK's com.baidu.crabsdk.CrabSDK (not served by any registry). Plain
 * stand-in: it records no pages and sends no reports.
 */
package com.baidu.crabsdk;

import android.app.Activity;

public class CrabSDK {
    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
