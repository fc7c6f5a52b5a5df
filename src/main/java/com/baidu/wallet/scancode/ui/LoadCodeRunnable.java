/*
 * Runnable that calls ShowCodeActivity.loadCode, so the load can be posted to a handler or
 * scheduled.
 */
package com.baidu.wallet.scancode.ui;

public class LoadCodeRunnable implements Runnable {
    final ShowCodeActivity activity;

    LoadCodeRunnable(ShowCodeActivity showCodeActivity) {
        this.activity = showCodeActivity;
    }

    public void run() {
        this.activity.loadCode();
    }
}
