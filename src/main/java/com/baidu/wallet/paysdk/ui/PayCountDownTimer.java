/*
 * Countdown that starts the activity's query on the first tick or on finish, whichever comes
 * first, and keeps the activity's remainMillis up to date. The activity's queryStarted flag is the
 * shared guard: once it is true, later ticks and the finish only log.
 */
package com.baidu.wallet.paysdk.ui;

import android.os.CountDownTimer;

import com.baidu.wallet.core.utils.LogUtil;

/**
 * 查询倒计时
 *
 */
public class PayCountDownTimer extends CountDownTimer {
    final PayBaseActivity activity;

    PayCountDownTimer(PayBaseActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Finishing always sets remainMillis to zero, even when the query has already started.
        activity.remainMillis = 0;
        if (activity.queryStarted) {
            LogUtil.logd("######. onFinish. query return = " + System.currentTimeMillis());
        } else {
            activity.queryStarted = true;
            // The activity is set as the response callback before execBean, so it receives the
            // query result.
            activity.queryBean.setResponseCallback(activity);
            activity.queryBean.execBean();
            LogUtil.logd("######. onTick. query = " + System.currentTimeMillis());
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.remainMillis = millisUntilFinished;
        // For example, with a 10000 ms countdown and a 1000 ms interval, the first tick starts the
        // query. Later ticks only update remainMillis and log.
        if (activity.queryStarted) {
            LogUtil.logd("######. onTick. query return = " + System.currentTimeMillis());
        } else {
            LogUtil.logd("######. onTick. query = " + System.currentTimeMillis() + " , remain millis = " + millisUntilFinished);
            activity.queryStarted = true;
            activity.queryBean.setResponseCallback(activity);
            activity.queryBean.execBean();
        }

    }

}
