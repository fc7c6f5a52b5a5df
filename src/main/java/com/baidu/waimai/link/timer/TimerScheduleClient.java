/*
 * Process-wide singleton over TimerSchedule, bound to ACTION so its alarms arrive as that
 * broadcast. getInstance creates it once under the class lock, and whichever caller came last owns
 * the callback.
 */
package com.baidu.waimai.link.timer;

import android.content.Context;

import com.baidu.lbs.comwmlib.timer.TimerSchedule;

/**
 * Description: 长连接自己的定时任务（心跳 ping），与应用的 comwmlib TimerScheduleClient 互不影响；
 * 闹钟到时发出本应用内的 {@link #ACTION} 广播
 */
public class TimerScheduleClient extends TimerSchedule {

    public static final String ACTION = "com.baidu.waimai.link.timer.ACTION_SCHEDULE";

    private static TimerScheduleClient mInstance;

    private TimerScheduleClient(Context context, TimerScheduleCallback callback) {
        super(context, ACTION, callback);
    }

    /**
     * 取得长连接的唯一实例，并把回调换成 callback
     */
    public static synchronized TimerScheduleClient getInstance(Context context, TimerScheduleCallback callback) {
        if (mInstance == null) {
            mInstance = new TimerScheduleClient(context, callback);
        } else {
            // Later calls ignore their context argument and only replace the callback.
            mInstance.setCallback(callback);
        }
        return mInstance;
    }
}
