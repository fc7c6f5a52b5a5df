/*
 * Stand-in for the card emulation (HCE) SDK's com.gieseckedevrient.android.hceclient.CPSPaymentTransaction
 * (not served by any registry): one contactless payment in progress. The stand-in client holds no
 * cards, so none is ever started.
 */
package com.gieseckedevrient.android.hceclient;

public abstract class CPSPaymentTransaction {
    public enum TransactionState {
        STARTED, COMPLETED, ABORTED
    }

    public enum AbortReason {
        APPLICATION_ABORT
    }

    /** Handles a command APDU from the terminal; gives the response APDU. */
    public abstract byte[] a(byte[] apdu);

    public abstract TransactionState a();

    public abstract void a(AbortReason reason);
}
