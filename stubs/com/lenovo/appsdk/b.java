/*
 * Stand-in for the fingerprint (FIDO) SDK's entry point (named com.lenovo.appsdk.b in the calling
 * code); the SDK is not served by any registry. Plain stand-in for a phone without the FIDO
 * service: the service is reported not installed, no fingerprint is enrolled, and a registration
 * fails. Field and method names are the ones the calling code uses.
 */
package com.lenovo.appsdk;

import android.content.Context;

import com.lenovo.appsdk.util.AppSDKFIDOStatus;

public class b {
    private static b sInstance;

    /** The SDK's state. */
    public final a a_3 = new a();
    /** The context the SDK works in. */
    public Context b_3;

    public static synchronized b a() {
        if (sInstance == null) {
            sInstance = new b();
        }
        return sInstance;
    }

    /** Whether the FIDO service is installed. */
    public a a(Context context) {
        a status = new a();
        status.a(context == null ? AppSDKFIDOStatus.NOT_PARAMERROR : AppSDKFIDOStatus.NOT_INSTALLED, "");
        return status;
    }

    /** Runs a UAF request (a registration); the answer's c holds the UAF response. */
    public a a(String uafRequest) {
        a status = new a();
        status.a(uafRequest == null ? AppSDKFIDOStatus.NOT_PARAMERROR : AppSDKFIDOStatus.FAILED,
                "no FIDO service");
        return status;
    }

    /** Whether a fingerprint is enrolled: 1 yes, 0 no. */
    public static int b(Context context) {
        return 0;
    }
}
