/*
 * Repeats order alert sounds on a timer for new, cancelled and Starbucks orders. startAlarmRing
 * plays the first ring at once and starts a TimerSchedule. On each tick, playSound reads the
 * pending flags from the order managers and picks the next kind after the last one played, so that
 * pending kinds take turns. SoundManager does the actual playback. stopAlarmRing stops the timer
 * only once no kind is pending.
 */
package com.baidu.lbs.alarm;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.comwmlib.timer.TimerSchedule;
import com.baidu.lbs.comwmlib.timer.TimerSchedule.TimerScheduleCallback;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.manager.AutoReceiveStatusManager;
import com.baidu.lbs.manager.CancelOrderManager;
import com.baidu.lbs.manager.OrderStatisticManager;
import com.baidu.lbs.manager.OrderStatusManager;
import com.baidu.lbs.manager.StarbucksManager;

public class AlarmHelper {

    private final String TAG = "AlarmHelper";

    /**
     * This is a lazily created single instance. The constructor binds the timer to the application
     * context, so there is one schedule for the whole app.
     */
    private static AlarmHelper mInstance;

    public enum AlarmType {
        ALARM_NEW_ORDER, ALARM_CANCEL_ORDER, ALARM_STARBUCKS_ORDER
    }

    private TimerSchedule mRingTimerSchedule;
    /**
     * mPeriod is passed as the first three arguments to TimerSchedule.start, and mIgnoreInterval
     * as the fourth.
     */
    private int mPeriod = 10000;
    private int mIgnoreInterval = 5000;

    private String ACTION_BROADCAST = "com.baidu.lbs.commercialism.action.timerschedule.ring";

    /**
     * The kind played most recently, used by playSound to choose the next one. Starting at
     * CANCEL_ORDER makes the first tick prefer Starbucks, then new orders, before going back to
     * cancel.
     */
    private AlarmType lastAlarm = AlarmType.ALARM_CANCEL_ORDER;

    public static AlarmHelper getInstance() {

        if (mInstance == null) {
            mInstance = new AlarmHelper();
        }
        return mInstance;
    }

    private AlarmHelper() {
        mRingTimerSchedule = new TimerSchedule(DuApp.getAppContext(), ACTION_BROADCAST, mTimerScheduleCallback);
    }

    /**
     * Nothing plays while another ring is still sounding or a phone call is active. lastAlarm is
     * then left as it was, so the next tick makes the same choice again.
     */
    private void playCancelOrderRing() {
        if (SoundManager.getInstance().isPlaying() || SoundManager.getInstance().isCalling()) {
            return;
        }
        SoundManager.getInstance().playOrderCancelRing();
        setLastAlarm(AlarmType.ALARM_CANCEL_ORDER);
    }

    private void playNewOrderRing() {
        if (SoundManager.getInstance().isPlaying() || SoundManager.getInstance().isCalling()) {
            return;
        }
        SoundManager.getInstance().playNewOrderRing();
        setLastAlarm(AlarmType.ALARM_NEW_ORDER);
    }

    private void playStarbucksRing() {
        if (SoundManager.getInstance().isPlaying() || SoundManager.getInstance().isCalling()) {
            return;
        }
        SoundManager.getInstance().playOrderNoticeRing();
        setLastAlarm(AlarmType.ALARM_STARBUCKS_ORDER);
    }


    /**
     * The timer calls this on each tick, which plays one ring chosen by playSound.
     */
    private TimerScheduleCallback mTimerScheduleCallback = new TimerScheduleCallback() {

        @Override
        public void doSchedule() {
            playSound();
        }

    };

    /**
     * Rotates through the kinds after lastAlarm: NEW goes to CANCEL, then STARBUCKS, then NEW.
     * Each case tries the next kinds in that order and, if none is pending, plays the last kind
     * again. Example: lastAlarm is NEW and cancel is pending, so the cancel ring plays. On the
     * next tick, lastAlarm is CANCEL; if no Starbucks order is pending but new orders are, the
     * new-order strategy runs.
     */
    final void playSound() {

        boolean canRealRing = OrderStatusManager.getInstance().canRealRing();
        boolean canplayCancelSound = CancelOrderManager.getInstance().canplayCancelSound();
        boolean canplayStarbucksSound = StarbucksManager.getInstance().canplayStarbucksSound();
        switch (lastAlarm) {
            case ALARM_NEW_ORDER:
                if (canplayCancelSound) {
                    playCancelOrderRing();
                } else if (canplayStarbucksSound) {
                    playStarbucksRing();
                } else {
                    playNewOrderRingStrategy();
                }
                break;
            case ALARM_CANCEL_ORDER:
                if (canplayStarbucksSound) {
                    playStarbucksRing();
                } else if (canRealRing) {
                    playNewOrderRingStrategy();
                } else {
                    playCancelOrderRing();
                }
                break;
            case ALARM_STARBUCKS_ORDER:
                if (canRealRing) {
                    playNewOrderRingStrategy();
                } else if (canplayCancelSound) {
                    playCancelOrderRing();
                } else {
                    playStarbucksRing();
                }
                break;
            default:
                break;
        }
    }

    /**
     * In auto-receive mode, for a non-supplier account, the new-order ring plays only when
     * auto-confirm has failed at least once. Otherwise nothing plays and lastAlarm stays
     * unchanged. In every other case it plays normally.
     */
    private void playNewOrderRingStrategy() {
        if (AutoReceiveStatusManager.getInstance().isAuto()
                && !LoginManager.getInstance().isSupplier()) {
            if (OrderStatisticManager.getInstance().getAutoConfirmFailCount() > 0) {
                playNewOrderRing();
            }
        } else {
            playNewOrderRing();
        }
    }

    private void setLastAlarm(AlarmType alarmType) {
        lastAlarm = alarmType;
    }

    private void startAlarmTask() {
        mRingTimerSchedule.start(mPeriod, mPeriod, mPeriod, mIgnoreInterval);
    }

    /**
     * The ring for the given kind plays at once and then the repeating timer starts. A ring
     * skipped because of a call or a ring already playing still starts the timer.
     */
    public void startAlarmRing(AlarmType alarmType) {
        switch (alarmType) {
            case ALARM_NEW_ORDER:
                playNewOrderRing();
                startAlarmTask();
                break;
            case ALARM_CANCEL_ORDER:
                playCancelOrderRing();
                startAlarmTask();
                break;
            case ALARM_STARBUCKS_ORDER:
                playStarbucksRing();
                startAlarmTask();
                break;
            default:
                break;
        }
    }

    /**
     * Callers may call this after handling any one order. The timer keeps running while new,
     * cancel or Starbucks alerts are still pending.
     */
    public void stopAlarmRing() {
        boolean canRealRing = OrderStatusManager.getInstance().canRealRing();
        boolean canplayCancelSound = CancelOrderManager.getInstance().canplayCancelSound();
        boolean canplayStarbucksSound = StarbucksManager.getInstance().canplayStarbucksSound();
        if (!canRealRing && !canplayCancelSound && !canplayStarbucksSound) {
            stopAlarmTask();
        }
    }

    /**
     * This stops the timer without checking the pending flags, unlike stopAlarmRing.
     */
    public void stopAlarmTask() {
        mRingTimerSchedule.stop();
    }
}
