/*
 * Repeats alert sounds for order events. startAlarmRing plays the ring for the given event at once
 * and starts a TimerSchedule. Each tick reaches playSound through AlarmTimerCallback; playSound
 * reads four can-play flags from the order managers and picks a ring according to which type rang
 * last. A play method skips when SoundManager reports a sound already playing or a call in
 * progress. When it does play, it records its type in lastAlarm, so pending kinds take turns.
 * stopAlarmRing stops the timer only when no flag is set, while stopAlarmTask stops it
 * unconditionally.
 */
package com.baidu.lbs.services.alarm;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.comwmlib.timer.TimerSchedule;
import com.baidu.lbs.manager.AutoReceiveStatusManager;
import com.baidu.lbs.manager.CancelOrderManager;
import com.baidu.lbs.manager.OrderStatisticManager;
import com.baidu.lbs.manager.OrderStatusManager;
import com.baidu.lbs.manager.StarbucksManager;
import com.baidu.lbs.manager.ZhongbaoCancelManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AlarmHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on the first getInstance call and returned by every later call, so the timer and
     * lastAlarm are shared by all callers.
     */
    private static AlarmHelper mInstance;
    private final String TAG = "AlarmHelper";
    /**
     * Passed to TimerSchedule at construction; this class does not use it anywhere else.
     */
    private String ACTION_BROADCAST = "com.baidu.lbs.commercialism.action.timerschedule.ring";
    /**
     * Starts as the cancel-order type, so a tick that comes before any ring has played takes the
     * cancel-order branch of playSound.
     */
    private AlarmType lastAlarm = AlarmType.ALARM_CANCEL_ORDER;
    /**
     * In milliseconds; mPeriod is passed three times and mIgnoreInterval once to
     * TimerSchedule.start, whose argument order defines their meaning.
     */
    private int mPeriod = 10000;
    private int mIgnoreInterval = 5000;
    private TimerSchedule mRingTimerSchedule;
    private TimerSchedule.TimerScheduleCallback mTimerScheduleCallback;

    private AlarmHelper() {
        // The callback is built first because the TimerSchedule constructor takes it.
        mTimerScheduleCallback = new AlarmTimerCallback(this);
        mRingTimerSchedule = new TimerSchedule(DuApp.getAppContext(), ACTION_BROADCAST, mTimerScheduleCallback);
    }

    public static AlarmHelper getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5952, new Class[0], AlarmHelper.class)) {
            return (AlarmHelper) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5952, new Class[0], AlarmHelper.class);
        } else {
            if (null == mInstance) {
                mInstance = new AlarmHelper();
            }
            return mInstance;
        }
    }

    private void playCancelOrderRing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5960, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5960, new Class[0], Void.TYPE);
        } else if (!SoundManager.getInstance().isPlaying() && !SoundManager.getInstance().isCalling()) {
            SoundManager.getInstance().playOrderCancelRing();
            setLastAlarm(AlarmType.ALARM_CANCEL_ORDER);
        }
    }

    private void playNewOrderRing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5959, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5959, new Class[0], Void.TYPE);
        } else if (!SoundManager.getInstance().isPlaying() && !SoundManager.getInstance().isCalling()) {
            SoundManager.getInstance().playNewOrderRing();
            setLastAlarm(AlarmType.ALARM_NEW_ORDER);
        }
    }

    /**
     * Plays the new-order ring when auto-accept is off or the user is a supplier. Otherwise it
     * plays only after auto-confirm failures: a count of 0 stays silent, a count of 1 rings.
     */
    private void playNewOrderRingStrategy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5958, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5958, new Class[0], Void.TYPE);
        } else if (!AutoReceiveStatusManager.getInstance().isAuto() || LoginManager.getInstance().isSupplier()) {
            playNewOrderRing();
        } else {
            int fail = OrderStatisticManager.getInstance().getAutoConfirmFailCount();
            if (fail > 0) {
                playNewOrderRing();
            }
        }
    }

    private void playOrderChangeRing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5962, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5962, new Class[0], Void.TYPE);
        } else if (!SoundManager.getInstance().isPlaying() && !SoundManager.getInstance().isCalling()) {
            // Unlike the other ring methods, this one also turns off ZhongbaoCancelManager's play
            // permission before the sound starts.
            ZhongbaoCancelManager.getInstance().setCanplay(false);
            SoundManager.getInstance().playOrderChangeRing();
            setLastAlarm(AlarmType.ALARM_ZHONGBAO_CANCEL);
        }
    }

    /**
     * Called on each timer tick. Each branch prefers kinds other than the one in lastAlarm, so
     * several pending kinds alternate. Example: lastAlarm is NEW_ORDER, cancel and Starbucks are
     * pending, Zhongbao is not, and canRealRing is false. The cancel ring plays and lastAlarm
     * becomes CANCEL. The next tick plays Starbucks, and the tick after that plays cancel again.
     */
    final void playSound() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5957, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5957, new Class[0], Void.TYPE);
            return;
        }
        // All four flags are read once per tick, so the branch choice is made from one consistent
        // snapshot.
        boolean canRealRing = OrderStatusManager.getInstance().canRealRing();
        boolean canplayCancelSound = CancelOrderManager.getInstance().canplayCancelSound();
        boolean canplayStarbucksSound = StarbucksManager.getInstance().canplayStarbucksSound();
        boolean canplayZhongbaoCancelSound = ZhongbaoCancelManager.getInstance().canplaySound();
        switch (lastAlarm) {
            case ALARM_NEW_ORDER: // 新单为最新
                if (canplayZhongbaoCancelSound) {
                    playOrderChangeRing();
                } else if (canplayCancelSound) {
                    playCancelOrderRing();
                } else if (canplayStarbucksSound) {
                    playStarbucksRing();
                } else {
                    playNewOrderRingStrategy();
                }
                break;
            case ALARM_CANCEL_ORDER: // 取消单为最新
                if (canplayZhongbaoCancelSound) {
                    playOrderChangeRing();
                } else if (canplayStarbucksSound) {
                    playStarbucksRing();
                } else {
                    if (canRealRing) {
                        playNewOrderRingStrategy();
                    } else {
                        playCancelOrderRing();
                    }
                }
                break;
            case ALARM_STARBUCKS_ORDER: // 星巴克为最新
                if (canplayZhongbaoCancelSound) {
                    playOrderChangeRing();
                } else if (canRealRing) {
                    playNewOrderRingStrategy();
                } else {
                    if (canplayCancelSound) {
                        playCancelOrderRing();
                    } else {
                        playStarbucksRing();
                    }
                }
                break;
            // In this branch, if no flag is set, no play method is called at all.
            case ALARM_ZHONGBAO_CANCEL: // 众包取消为最新
                if (canplayCancelSound) {
                    playCancelOrderRing();
                } else if (canplayStarbucksSound) {
                    playStarbucksRing();
                } else if (canRealRing) {
                    playNewOrderRingStrategy();
                } else if (canplayZhongbaoCancelSound) {
                    playOrderChangeRing();
                }
                break;
        }
    }

    private void playStarbucksRing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5961, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5961, new Class[0], Void.TYPE);
        } else if (!SoundManager.getInstance().isPlaying() && !SoundManager.getInstance().isCalling()) {
            SoundManager.getInstance().playOrderNoticeRing();
            setLastAlarm(AlarmType.ALARM_STARBUCKS_ORDER);
        }
    }

    private void setLastAlarm(AlarmType alarmType) {
        this.lastAlarm = alarmType;
    }

    private void startAlarmTask() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5956, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5956, new Class[0], Void.TYPE);
        } else {
            // Called on every startAlarmRing; what a second start does while the timer is running
            // is up to TimerSchedule.
            mRingTimerSchedule.start(mPeriod, mPeriod, mPeriod, mIgnoreInterval);
        }
    }

    public void startAlarmRing(AlarmType type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, 5953, new Class[]{AlarmType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, 5953, new Class[]{AlarmType.class}, Void.TYPE);
            return;
        }
        // Each case plays its ring at once, which may be skipped if busy, and then starts the
        // repeating timer whether or not that ring played.
        switch (type) {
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
            case ALARM_ZHONGBAO_CANCEL:
                playOrderChangeRing();
                startAlarmTask();
                break;
        }
    }

    public void stopAlarmRing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5954, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5954, new Class[0], Void.TYPE);
            return;
        }
        boolean canRealRing = OrderStatusManager.getInstance().canRealRing();
        boolean canplayCancelSound = CancelOrderManager.getInstance().canplayCancelSound();
        boolean canplayStarbucksSound = StarbucksManager.getInstance().canplayStarbucksSound();
        boolean canplayZhongbaoCancelSound = ZhongbaoCancelManager.getInstance().canplaySound();
        // The timer keeps running while any kind still needs ringing, so the remaining kinds keep
        // sounding; a sound that is already playing is not stopped here.
        if (!canRealRing && !canplayCancelSound && !canplayStarbucksSound && !canplayZhongbaoCancelSound) {
            stopAlarmTask();
        }
    }

    public void stopAlarmTask() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5955, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5955, new Class[0], Void.TYPE);
        } else {
            // Stops only the repeating schedule; it does not call SoundManager, so a ring in
            // progress continues.
            mRingTimerSchedule.stop();
        }
    }

    public enum AlarmType {

        ALARM_NEW_ORDER, ALARM_CANCEL_ORDER, ALARM_STARBUCKS_ORDER, ALARM_ZHONGBAO_CANCEL;
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
