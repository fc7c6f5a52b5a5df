/*
 * Stand-in for the card emulation (HCE) SDK's com.gieseckedevrient.android.hceclient.CPSClient (not
 * served by any registry). Plain stand-in with no payment engine: it initialises at once and then
 * holds no cards, so a payment finds no card to use. Method names are the ones the calling code uses.
 */
package com.gieseckedevrient.android.hceclient;

import java.util.ArrayList;
import java.util.List;

public class CPSClient {
    public enum ClientState {
        UNINITIALIZED, READY
    }

    private ClientState mState = ClientState.UNINITIALIZED;
    private CPSPaymentCard mDefaultCard;

    CPSClient() {
    }

    /** Whether the client is initialised. */
    public synchronized boolean a() {
        return mState == ClientState.READY;
    }

    /** Initialises the client and reports it to the listener. */
    public void a(c listener) {
        synchronized (this) {
            mState = ClientState.READY;
        }
        if (listener != null) {
            listener.onInitializeCompleted(CPSError.NO_ERROR, "");
        }
    }

    /** The cards' operation state: 0, nothing going on. */
    public int b() {
        return 0;
    }

    /** The cards the client holds. */
    public List<CPSPaymentCard> c() {
        List<CPSPaymentCard> cards = new ArrayList<CPSPaymentCard>();
        if (mDefaultCard != null) {
            cards.add(mDefaultCard);
        }
        return cards;
    }

    public synchronized ClientState d() {
        return mState;
    }

    /** The card used for payments, or null. */
    public CPSPaymentCard e() {
        return mDefaultCard;
    }

    public void a(CPSPaymentCard card) {
        mDefaultCard = card;
    }
}
