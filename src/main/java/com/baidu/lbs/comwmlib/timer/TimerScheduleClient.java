/*
 * A single timer for the whole process whose alarm starts a service instead of sending a
 * broadcast; the handler ticking of the base class stays as it is.
 */
package com.baidu.lbs.comwmlib.timer;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Description: 全局唯一的定时任务，闹钟到时启动 {@link AlarmScheduleService}，由它调用 {@link #doSchedule()}
 */
public class TimerScheduleClient extends TimerSchedule {

    private static TimerScheduleClient mInstance;

    private TimerScheduleClient(Context context, TimerScheduleCallback callback) {
        // No action is needed, because the broadcast path of the base class is replaced below.
        super(context, null, callback);
    }

    /**
     * 取得唯一实例，并把回调换成 callback
     */
    public static synchronized TimerScheduleClient getInstance(Context context, TimerScheduleCallback callback) {
        // The context is used only on the first call; later calls only swap the callback.
        if (mInstance == null) {
            mInstance = new TimerScheduleClient(context, callback);
        } else {
            mInstance.setCallback(callback);
        }
        return mInstance;
    }

    /**
     * 供 {@link AlarmScheduleService} 使用，尚未创建时返回 null
     */
    static synchronized TimerScheduleClient getInstanceInner() {
        return mInstance;
    }

    @Override
    protected PendingIntent createAlarmIntent() {
        Intent intent = new Intent(mContext, AlarmScheduleService.class);
        return PendingIntent.getService(mContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * This is empty because no receiver is needed when the alarm starts the service directly.
     */
    @Override
    protected void registerAlarm() {
    }

    @Override
    protected void unregisterAlarm() {
    }
}
