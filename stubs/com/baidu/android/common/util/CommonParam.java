/*
 * Stand-in for the device-id SDK's com.baidu.android.common.util.CommonParam (not served by any registry).
 * Plain stand-in: getCUID gives one random id per installation, kept in the app's preferences.
 */
package com.baidu.android.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class CommonParam {
    private static final String PREF = "common_param_stub";
    private static final String KEY_CUID = "cuid";

    public static synchronized String getCUID(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        String cuid = pref.getString(KEY_CUID, null);
        if (cuid == null) {
            cuid = UUID.randomUUID().toString().replace("-", "").toUpperCase() + "|0";
            pref.edit().putString(KEY_CUID, cuid).apply();
        }
        return cuid;
    }
}
