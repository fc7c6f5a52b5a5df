/*
 * Bridges TimerSchedule ticks to AlarmHelper. Each doSchedule call runs playSound on the helper it
 * was built with, which chooses and plays the next alarm ring. AlarmHelper creates one of these in
 * its constructor and hands it to its TimerSchedule.
 */
package com.baidu.lbs.services.alarm;

import com.baidu.lbs.comwmlib.timer.TimerSchedule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AlarmTimerCallback implements TimerSchedule.TimerScheduleCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AlarmHelper alarmHelper;

    AlarmTimerCallback(AlarmHelper alarmHelper) {
        this.alarmHelper = alarmHelper;
    }

    @Override
    public void doSchedule() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5949, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5949, new Class[0], Void.TYPE);
        } else {
            alarmHelper.playSound();
        }
    }
}
