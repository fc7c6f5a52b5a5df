/*
 * Counts two kinds of runtime errors, timer-schedule failures and background network failures, in
 * one shared instance. Callers report each failure through the on methods. canAlertDialog is true
 * while either count is above zero, and the counts are reset either directly by the clear methods
 * or by checkClearError once the calendar day has changed since its last call.
 */
package com.baidu.lbs.manager;

import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SysStatusManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static SysStatusManager mInstance = null;
    /**
     * Failure counts; only whether each is above zero is read, by the is methods.
     */
    private int mBackgroundNetErrorTimes;
    /**
     * Time of the last checkClearError call in milliseconds; 0 until the first call.
     */
    private long mLastCheckTime;
    private int mTimerScheduleErrorTimes;

    private SysStatusManager() {
    }

    public static SysStatusManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5543, new Class[0], SysStatusManager.class)) {
            return (SysStatusManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5543, new Class[0], SysStatusManager.class);
        }
        if (mInstance == null) {
            mInstance = new SysStatusManager();
        }
        return mInstance;
    }

    public boolean canAlertDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5544, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5544, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // True if either error has happened at least once since its last clear.
        return isTimerScheduleError() || isBackgroundNetError();
    }

    public void checkClearError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5545, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5545, new Class[0], Void.TYPE);
            return;
        }
        long now = System.currentTimeMillis();
        // The first call (mLastCheckTime 0) only records the time. For example, a check on one day
        // followed by one on the next day clears both counts. Two checks on the same day keep
        // them.
        if (!(this.mLastCheckTime == 0 || Util.isSameDay(now, this.mLastCheckTime))) {
            clearAllError();
        }
        // Updated on every call, so each check compares against the one just before it.
        this.mLastCheckTime = now;
    }

    public void clearAllError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5546, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5546, new Class[0], Void.TYPE);
            return;
        }
        clearTimerScheduleError();
        clearBackgroundNetError();
    }

    public void clearBackgroundNetError() {
        this.mBackgroundNetErrorTimes = 0;
    }

    public void clearTimerScheduleError() {
        this.mTimerScheduleErrorTimes = 0;
    }

    public boolean isBackgroundNetError() {
        return this.mBackgroundNetErrorTimes > 0;
    }

    public boolean isTimerScheduleError() {
        return this.mTimerScheduleErrorTimes > 0;
    }

    public void onBackgroundNetError() {
        this.mBackgroundNetErrorTimes++;
    }

    public void onTimerScheduleError() {
        this.mTimerScheduleErrorTimes++;
    }
}
