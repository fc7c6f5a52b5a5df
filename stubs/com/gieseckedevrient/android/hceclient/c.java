/*
 * Stand-in for the card emulation (HCE) SDK's initialise callback (named
 * com.gieseckedevrient.android.hceclient.c in the calling code); the SDK is not served by any registry.
 */
package com.gieseckedevrient.android.hceclient;

public interface c {
    void onInitializeCompleted(CPSError error, String message);
}
