/*
 * Stand-in for the fingerprint (FIDO) SDK's status holder (named com.lenovo.appsdk.a in the calling
 * code); the SDK is not served by any registry. a is the answer, b its message, c the UAF message
 * an operation gives back.
 */
package com.lenovo.appsdk;

import com.lenovo.appsdk.util.AppSDKFIDOStatus;

public class a {
    public AppSDKFIDOStatus a = AppSDKFIDOStatus.FAILED;
    public String b = "";
    public String c;

    public void a(AppSDKFIDOStatus status, String message) {
        this.a = status;
        this.b = message;
    }
}
