/*
 * Stand-in for the card emulation (HCE) SDK's client factory (named
 * com.gieseckedevrient.android.hceclient.d in the calling code); the SDK is not served by any
 * registry. There is one client per process.
 */
package com.gieseckedevrient.android.hceclient;

import android.content.Context;

public class d {
    private static CPSClient sClient;

    public static synchronized CPSClient a(Context context) {
        if (sClient == null) {
            sClient = new CPSClient();
        }
        return sClient;
    }

    /** The client, created for the given owner. */
    public static CPSClient a(Context context, Object owner) {
        return a(context);
    }
}
