/*
 * Stand-in for the fingerprint (FIDO) SDK's com.lenovo.appsdk.util.AppSDKFIDOStatus (not served by any
 * registry): the SDK's answers.
 */
package com.lenovo.appsdk.util;

public enum AppSDKFIDOStatus {
    SUCCESS, FAILED, NOT_PARAMERROR, INSTALLED, NOT_INSTALLED, REG_SUCCESS, REG_CANCELED
}
