/*
 * Stand-in for the card emulation (HCE) SDK's com.gieseckedevrient.android.hceclient.CPSPaymentCard
 * (not served by any registry): a payment card held by the client. The stand-in client holds none.
 */
package com.gieseckedevrient.android.hceclient;

public abstract class CPSPaymentCard {
    public enum CardState {
        READY, NOT_ACTIVATED, SUSPENDED
    }

    public enum PaymentMode {
        CONTACTLESS_PAYMENT
    }

    public abstract CardState a();

    public abstract CPSPaymentTransaction a(PaymentMode mode);
}
