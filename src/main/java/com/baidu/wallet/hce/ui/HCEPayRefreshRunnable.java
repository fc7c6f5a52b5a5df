/*
 * Runnable that calls refreshPayment on the payment activity, reached through the bind-card
 * callback that posts it.
 */
package com.baidu.wallet.hce.ui;

public class HCEPayRefreshRunnable implements Runnable {
    final HCEPayBindCardCallback owner;

    HCEPayRefreshRunnable(HCEPayBindCardCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.refreshPayment();
    }
}
