package com.baidu.wallet.scancode.ui;

import com.baidu.wallet.core.utils.NetworkUtils;

public class NetworkCheckRunnable implements Runnable {
    final ShowCodeActivity activity;

    NetworkCheckRunnable(ShowCodeActivity showCodeActivity) {
        this.activity = showCodeActivity;
    }

    /**
     * The check repeats until the network is up, then loads the code once.
     */
    public void run() {
        if (NetworkUtils.isNetworkAvailable(this.activity.getActivity())) {
            this.activity.loadCode();
        } else {
            this.activity.handler.postDelayed(this, this.activity.networkCheckInterval);
        }
    }
}
