/*
 * Button that runs a per-second countdown on the main thread for a resend-code action.
 * startCountDown records a deadline on the elapsedRealtime clock, disables the button and posts
 * mUpdateTimeRunner, which relabels the button each second until zero, then restores the label and
 * enabled state and fires the finish listener. stopCountDown only drops pending ticks.
 * resumeCountDown rebuilds the remaining seconds from the stored deadline, so the two can pause
 * updates and catch up later.
 */
package com.baidu.waimai.pass.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 定时按钮
 */
public class CountDownButton extends Button {

    public interface OnCountDownFinishListener {
        void onCountDownFinish();
    }

    private boolean mPublicEnableFlag = true;
    /**
     * Set only by the countdown, while mPublicEnableFlag is set by callers; enableButton requires
     * both.
     */
    private boolean mPrivateEnableFlag = true;

    int mTime;
    /**
     * Absolute deadline in elapsedRealtime milliseconds; it stays 0 until the first start, so
     * resumeCountDown then takes the finished branch.
     */
    private long mEndTime = 0;

    OnCountDownFinishListener mOnCountDownFinishListener;

    /**
     * True only from startCountDown until the first finish, so the listener fires once per start.
     */
    boolean mIsStart = false;

    Handler mHandler = new Handler(Looper.getMainLooper());

    Runnable mUpdateTimeRunner = new Runnable() {

        @Override
        public void run() {
            setText("重新获取(" + mTime + ")");

            // Dropping any queued tick before reposting keeps a single pending tick even if
            // resumeCountDown posted another.
            mHandler.removeCallbacks(mUpdateTimeRunner);
            // For a start of 60 the label shows 60 at once and 1 after 59 s; at 60 s the 0 label
            // is replaced immediately below.
            if (mTime > 0) {
                --mTime;
                mHandler.postDelayed(mUpdateTimeRunner, 1000);
            } else {
                // 恢复成可操作状态
                setPrivateEnableFlag(true);
                setText("获取验证码");
                if (mIsStart && mOnCountDownFinishListener != null) {
                    mOnCountDownFinishListener.onCountDownFinish();
                }
                mIsStart = false;
            }

        }
    };

    public CountDownButton(Context context) {
        super(context);
        initView();
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {

    }

    final void setPrivateEnableFlag(boolean flag) {
        mPrivateEnableFlag = flag;
        enableButton(flag);
    }

    public void enableButton(boolean flag) {
        // Enabled only when both flags and the argument are true, so setPublicEnableFlag(true)
        // cannot re-enable the button during a countdown.
        if (mPublicEnableFlag && mPrivateEnableFlag) {
            if (flag) {
                setEnabled(true);
            } else {
                setEnabled(false);
            }
        } else {
            setEnabled(false);
        }
    }

    /**
     * 开启定时更新
     */
    public void resumeCountDown() {
        if (SystemClock.elapsedRealtime() > mEndTime) {
            setPrivateEnableFlag(true);
            setText("获取验证码");
            if (mIsStart && mOnCountDownFinishListener != null) {
                mOnCountDownFinishListener.onCountDownFinish();
            }
            mIsStart = false;
        } else {
            // 恢复更新定时
            mTime = (int) ((mEndTime - SystemClock.elapsedRealtime()) / 1000);
            mHandler.post(mUpdateTimeRunner);
        }
    }

    public void setOnCountDownFinishListener(OnCountDownFinishListener onCountDownFinishListener) {
        this.mOnCountDownFinishListener = onCountDownFinishListener;
    }

    /**
     * 设置是否可以操作
     */
    public void setPublicEnableFlag(boolean flag) {
        this.mPublicEnableFlag = flag;
        enableButton(flag);
    }

    /**
     * 启动定时更新
     * 
     * @param mTime
     *            更新时间，单位为秒
     */
    public void startCountDown(int mTime) {
        // Non-positive durations are ignored and leave the button unchanged.
        if (mTime > 0) {
            this.mTime = mTime;
            mEndTime = SystemClock.elapsedRealtime() + this.mTime * 1000;
            setPrivateEnableFlag(false);
            mIsStart = true;
            mHandler.post(mUpdateTimeRunner);
        }
    }

    /**
     * 停止定时更新
     */
    public void stopCountDown() {
        // Leaves the label, flags and mIsStart as they are, so resumeCountDown can continue from
        // mEndTime.
        mHandler.removeCallbacksAndMessages(null);
    }
}
