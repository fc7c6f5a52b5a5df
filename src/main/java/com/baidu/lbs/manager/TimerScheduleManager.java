/*
 * Starts and stops the order polling timer; the shared TimerScheduleClient is fetched once, with a
 * callback that calls NoticeManager.notice.
 */
package com.baidu.lbs.manager;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.comwmlib.timer.TimerSchedule;
import com.baidu.lbs.comwmlib.timer.TimerScheduleClient;

/**
 * 订单状态轮询：登录后每 period 毫秒请求一次 notice 接口（NoticeManager），
 * 休眠时由闹钟唤醒补上。两次轮询至少相隔半个周期。
 */
public class TimerScheduleManager {
    private static TimerScheduleManager sInstance;

    private TimerScheduleClient mClient;

    private final TimerSchedule.TimerScheduleCallback mCallback = new TimerSchedule.TimerScheduleCallback() {
        @Override
        public void doSchedule() {
            NoticeManager.getInstance().notice();
        }
    };

    private TimerScheduleManager() {
    }

    public static synchronized TimerScheduleManager getInstance() {
        if (sInstance == null) {
            sInstance = new TimerScheduleManager();
        }
        return sInstance;
    }

    /**
     * The first poll runs at once, then every period milliseconds until stop.
     */
    public void start(long period) {
        if (mClient == null) {
            mClient = TimerScheduleClient.getInstance(DuApp.getAppContext(), mCallback);
        }
        // With period 60000, the first poll runs at once, the handler and the alarm each fire
        // every 60000 ms, and a trigger within 30000 ms of the last poll is dropped.
        mClient.start(0, period, period, period / 2);
    }

    public void stop() {
        // This does nothing if start was never called.
        if (mClient != null) {
            mClient.stop();
        }
    }
}
