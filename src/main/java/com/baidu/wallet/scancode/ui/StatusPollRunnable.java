/*
 * Calls pollStatus, then reposts itself after pollInterval, so polling repeats until it is removed
 * from the handler.
 */
package com.baidu.wallet.scancode.ui;

public class StatusPollRunnable implements Runnable {
    final ShowCodeActivity activity;

    StatusPollRunnable(ShowCodeActivity showCodeActivity) {
        this.activity = showCodeActivity;
    }

    public void run() {
        this.activity.pollStatus();
        this.activity.handler.postDelayed(this, this.activity.pollInterval);
    }
}
