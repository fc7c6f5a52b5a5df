package com.baidu.wallet.scancode.ui;

import com.baidu.wallet.core.utils.NetworkUtils;

public class NetworkCheckRunnable implements Runnable {
    final ShowCodeActivity activity;

    NetworkCheckRunnable(ShowCodeActivity showCodeActivity) {
        this.activity = showCodeActivity;
    }

    /**
     * The check repeats forever, whether or not the network is up or a load has already happened.
     */
    public void run() {
        if (NetworkUtils.isNetworkAvailable(this.activity.getActivity())) {
            this.activity.loadCode();
        }
        this.activity.handler.postDelayed(this, this.activity.networkCheckInterval);
    }
}
