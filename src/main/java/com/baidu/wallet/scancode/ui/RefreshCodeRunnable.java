/*
 * Periodic task for the shown code. Depending on useLocalRefresh, it calls refreshLocalCode or
 * ShowCodeActivity.access$8200. It then records a timer-refresh statistics event and reposts
 * itself after refreshInterval, so it repeats until it is removed from the handler.
 */
package com.baidu.wallet.scancode.ui;

import com.baidu.wallet.base.stastics.PayStatisticsUtil;
import com.baidu.wallet.base.stastics.StatServiceEvent;
import com.baidu.wallet.core.utils.LogUtil;

public class RefreshCodeRunnable implements Runnable {
    final ShowCodeActivity activity;

    RefreshCodeRunnable(ShowCodeActivity showCodeActivity) {
        this.activity = showCodeActivity;
    }

    public void run() {
        // Logs the start time in whole seconds.
        LogUtil.i(ShowCodeActivity.TAG, "refreshCodeRunnable start:" + (System.currentTimeMillis() / 1000));
        if (this.activity.useLocalRefresh) {
            this.activity.refreshLocalCode();
        } else {
            ShowCodeActivity.access$8200(this.activity, null);
        }
        PayStatisticsUtil.onEvent(this.activity.getActivity(), StatServiceEvent.REFRESH_PAYCODE_BY_TIMER, "");
        this.activity.handler.postDelayed(this, this.activity.refreshInterval);
    }
}
