/*
 * start posts mTick on the main-thread handler and, if asked, sets a repeating alarm. Both paths
 * end in doSchedule, which checks the running flag and the ignore interval before it calls the
 * callback. stop cancels the tick, the alarm and the receiver together. Subclasses can send the
 * alarm elsewhere by overriding createAlarmIntent and the two receiver hooks.
 */
package com.baidu.lbs.comwmlib.timer;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Description: 定时任务。主线程 Handler 按 period 触发；同时用 AlarmManager 按 alarmPeriod 发出 action 广播，
 * 在 Handler 被挂起（休眠）时补上触发。两次触发间隔小于 ignoreInterval 时，后一次被忽略。
 */
public class TimerSchedule {

    /**
     * 定时回调，在主线程执行
     */
    public interface TimerScheduleCallback {
        void doSchedule();
    }

    /**
     * This is the application context, so the timer keeps no activity alive; it is null when the
     * constructor gets null, which turns off the alarm part.
     */
    protected final Context mContext;
    private final String mAction;
    private TimerScheduleCallback mCallback;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private long mPeriod;
    private long mIgnoreInterval;
    /**
     * A value of 0 means there has been no run since the last start, so the first run is never
     * ignored.
     */
    private long mLastScheduleTime = 0;
    private boolean mRunning = false;
    private BroadcastReceiver mAlarmReceiver;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            doSchedule();
            // The tick posts itself again only while the timer is running; with a period of 0 or
            // less, the handler fires once after the delay.
            if (mRunning && mPeriod > 0) {
                mHandler.postDelayed(this, mPeriod);
            }
        }
    };

    public TimerSchedule(Context context, String action, TimerScheduleCallback callback) {
        mContext = context == null ? null : context.getApplicationContext();
        mAction = action;
        mCallback = callback;
    }

    protected void setCallback(TimerScheduleCallback callback) {
        mCallback = callback;
    }

    /**
     * @param delay 第一次触发前的延时，毫秒
     * @param period Handler 触发周期，毫秒
     * @param alarmPeriod AlarmManager 触发周期，毫秒；不大于0时不设闹钟
     * @param ignoreInterval 距上次触发不足此时长的触发被忽略，毫秒
     */
    public void start(long delay, long period, long alarmPeriod, long ignoreInterval) {
        // Stopping first clears a pending tick, the old alarm and the receiver, so calling start
        // twice does not run two timers.
        stop();
        mPeriod = period;
        mIgnoreInterval = ignoreInterval;
        mLastScheduleTime = 0;
        mRunning = true;
        mHandler.postDelayed(mTick, Math.max(0, delay));
        if (alarmPeriod > 0 && mContext != null) {
            registerAlarm();
            AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                // The first alarm fires one alarmPeriod from now, and as a wakeup alarm on elapsed
                // time it can wake the device.
                alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + alarmPeriod, alarmPeriod, createAlarmIntent());
            }
        }
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
        if (mContext != null) {
            AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                alarmManager.cancel(createAlarmIntent());
            }
            unregisterAlarm();
        }
    }

    public boolean isRunning() {
        return mRunning;
    }

    /**
     * 执行一次定时回调；未启动或距上次不足 ignoreInterval 时忽略
     */
    public void doSchedule() {
        if (!mRunning) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        // Both the tick and the alarm pass through here. With ignoreInterval 30000 and a run at
        // 100000, an alarm at 120000 is dropped and a tick at 160000 runs.
        if (mLastScheduleTime > 0 && now - mLastScheduleTime < mIgnoreInterval) {
            return;
        }
        mLastScheduleTime = now;
        if (mCallback != null) {
            mCallback.doSchedule();
        }
    }

    /**
     * 闹钟到时发出的 PendingIntent：本应用内的 action 广播
     */
    protected PendingIntent createAlarmIntent() {
        Intent intent = new Intent(mAction);
        // The action, package and request code 0 are the same each time, so the intent built in
        // stop matches the one set in start and cancel finds it; setPackage keeps the broadcast
        // inside this app.
        intent.setPackage(mContext.getPackageName());
        return PendingIntent.getBroadcast(mContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    protected void registerAlarm() {
        // At most one receiver is registered until unregisterAlarm clears it.
        if (mAlarmReceiver != null) {
            return;
        }
        mAlarmReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                doSchedule();
            }
        };
        IntentFilter filter = new IntentFilter(mAction);
        // From Android 13 the receiver is registered as not exported, so broadcasts of the action
        // from other apps don't reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mAlarmReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mAlarmReceiver, filter);
        }
    }

    protected void unregisterAlarm() {
        if (mAlarmReceiver != null) {
            try {
                mContext.unregisterReceiver(mAlarmReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            mAlarmReceiver = null;
        }
    }
}
