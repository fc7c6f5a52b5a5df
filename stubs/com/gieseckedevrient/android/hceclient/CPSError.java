/*
 * Stand-in for the card emulation (HCE) SDK's com.gieseckedevrient.android.hceclient.CPSError (not
 * served by any registry).
 */
package com.gieseckedevrient.android.hceclient;

public enum CPSError {
    NO_ERROR, NOT_INITIALIZED, INTERNAL_ERROR
}
