/*
 * CountDownTimer that drives ShapeProgressBar. Each tick turns the time left into a 0–100 progress
 * value, assuming a 60-second span. When it finishes, it sets progress to 0 and fires the bar's
 * refresh listener if one is set.
 */
package com.baidu.wallet.scancode.ui.widget;

import android.os.CountDownTimer;

public class ProgressCountDownTimer extends CountDownTimer {
    final ShapeProgressBar progressBar;

    ProgressCountDownTimer(ShapeProgressBar shapeProgressBar, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.progressBar = shapeProgressBar;
    }

    public void onFinish() {
        this.progressBar.setProgress(0);
        if (this.progressBar.progressRefreshListener != null) {
            this.progressBar.progressRefreshListener.onRefresh();
        }
    }

    public void onTick(long millisUntilFinished) {
        // Uses whole seconds left times 100 over 60, with integer division. For example, 30000 ms
        // gives 30*100/60 = 50, and 59500 ms gives 59*100/60 = 98.
        this.progressBar.setProgress((((int) millisUntilFinished) / 1000) * 100 / 60);
    }
}
