/*
 * Stand-in for the phone maker's push SDK, com.xiaomi.mipush.sdk.MiPushClient (not served by any
 * registry). Plain stand-in: there is no push service behind it, so registering never yields a
 * registration id; both calls are only logged.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

public class MiPushClient {
    private static final String TAG = "MiPushClient";

    public static void registerPush(Context context, String appId, String appKey) {
        Log.d(TAG, "registerPush appId=" + appId + " (no push service in this build)");
    }

    public static void unregisterPush(Context context) {
        Log.d(TAG, "unregisterPush");
    }
}
