/*
 * Stand-in for the phone maker's push SDK, com.huawei.android.pushagent.api.PushManager (not served by
 * any registry). Plain stand-in: with no push service on the device no token ever comes back; the
 * calls are only logged.
 */
package com.huawei.android.pushagent.api;

import android.content.Context;
import android.util.Log;

public class PushManager {
    private static final String TAG = "HwPushManager";

    public static void requestToken(Context context) {
        Log.d(TAG, "requestToken (no push service in this build)");
    }

    public static void deregisterToken(Context context, String token) {
        Log.d(TAG, "deregisterToken " + token);
    }
}
