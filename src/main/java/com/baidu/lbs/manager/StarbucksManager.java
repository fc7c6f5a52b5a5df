/*
 * Tracks a polled Starbucks reminder count and show flag, and drives the matching alerts. When
 * onPollingStarbucksStatus or setRemindCount changes the stored values, listeners get
 * STARBUCKS_STATUS_CHANGE_NOTICE. The alarm ring, the system notification and the screen-on state
 * are then each switched on or off. All three use one condition: the "prepare_order" setting is
 * on, Constant.isJihe() holds, is_show equals 1 and the count is above zero.
 */
package com.baidu.lbs.manager;

import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.net.type.NoticeStarbucks;
import com.baidu.lbs.services.alarm.AlarmHelper;
import com.baidu.lbs.services.alarm.AlarmHelper.AlarmType;

import java.util.ArrayList;
import java.util.List;

public class StarbucksManager {
    private static StarbucksManager mInstance;

    private SettingsManager mSettingsManager = null;

    /**
     * Last polled values, both starting at 0. clearAll resets them without notifying listeners or
     * changing the current alerts.
     */
    private int mRemindCount = 0;
    private int mIsShow = 0;

    public final static int STARBUCKS_STATUS_CHANGE_NOTICE = 1;
    public final static int STARBUCKS_STATUS_CHANGE_REFRESH = 2;

    public static interface StarbucksStatusChangeListener {
        public void onStarbucksStatusChanged(int flag);
    }
    
    /**
     * addListener rejects nulls and duplicates, and notification goes through the list in
     * insertion order.
     */
    private List<StarbucksStatusChangeListener> mListeners = new ArrayList<StarbucksStatusChangeListener>();


    public StarbucksManager() {
        mSettingsManager = new SettingsManager(DuApp.getAppContext());
    }

    public static StarbucksManager getInstance() {
        if (mInstance == null) {
            mInstance = new StarbucksManager();
        }
        return mInstance;
    }

    public void addListener(StarbucksStatusChangeListener listener) {
        if ((listener != null) && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(StarbucksStatusChangeListener listener) {
        if (listener != null) {
            mListeners.remove(listener);
        }
    }

    private void notifyStarbucksStatusChanged(int flag) {
        for(int i=0; i<mListeners.size(); i++) {
            StarbucksStatusChangeListener listener = mListeners.get(i);
            if (listener != null) {
                listener.onStarbucksStatusChanged(flag);
            }
        }
    }

    public int getRemindCount() {
        return mRemindCount;
    }

    /**
     * 是否星巴克
     */
    public boolean isStarbucks() {
        return (1 == mIsShow);
    }

    public void clearAll() {
        mRemindCount = 0;
        mIsShow = 0;
    }

    /**
     * 能否播放星巴克音频
     */
    public boolean canplayStarbucksSound() {
        if (mSettingsManager.getBoolean("prepare_order") && Constant.isJihe()
                && isStarbucks() && mRemindCount > 0) {
            return true;
        }
        return false;
    }

    /**
     * 星巴克开关
     */
    public void setPrepareOrder(boolean isOpen) {
        // Toggling the switch only sends STARBUCKS_STATUS_CHANGE_REFRESH to listeners. Sound,
        // notification and screen state are re-evaluated only when a later poll or setRemindCount
        // changes the stored values.
        mSettingsManager.putBoolean("prepare_order", isOpen);
        notifyStarbucksStatusChanged(STARBUCKS_STATUS_CHANGE_REFRESH);
    }

    public boolean getPrepareOrder() {
        return mSettingsManager.getBoolean("prepare_order");
    }

    private void processScreenOnOff() {
        if (mSettingsManager.getBoolean("prepare_order") && Constant.isJihe() && isStarbucks()
                && mRemindCount > 0) {
            ScreenManager.getInstance().setScreenOn();
        } else {
            ScreenManager.getInstance().setScreenOff();
        }
    }

    private void processSound() {
        if (canplayStarbucksSound()) {
            AlarmHelper.getInstance().startAlarmRing(AlarmType.ALARM_STARBUCKS_ORDER);
        } else {
            AlarmHelper.getInstance().stopAlarmRing();
        }
    }

    private void processNotification() {
        if (mSettingsManager.getBoolean("prepare_order")
                && Constant.isJihe() && isStarbucks() && mRemindCount > 0) {
             SysNoticeManager.showStarbucksPrepareOrderNotification(mRemindCount);
        } else {
             SysNoticeManager.cancelStarbucksPrepareOrderNotification();
        }
    }

    private void processPollingStarbucksStatus() {
        // Listeners hear of the change before the alerts are updated, and they can read the new
        // values through getRemindCount and isStarbucks.
        notifyStarbucksStatusChanged(STARBUCKS_STATUS_CHANGE_NOTICE);
        // Sound
        processSound();
        // Notification
        processNotification();
        // ScreenOnOff
        processScreenOnOff();
    }

    /**
     * 星巴克状态更新接口
     * @param starbucks: 详见NoticeStarbucks
     */
    public void onPollingStarbucksStatus(NoticeStarbucks starbucks) {
        // Acts only if the count or the show flag differs from the stored pair. For example, with
        // (2, 1) stored, a poll of (2, 1) does nothing, while (3, 1) stores 3 and reruns every
        // alert step. A null status is ignored.
        if (starbucks != null &&
                (mRemindCount != starbucks.remind_count
                || mIsShow != starbucks.is_show)) {
            mRemindCount = starbucks.remind_count;
            mIsShow = starbucks.is_show;
            this.processPollingStarbucksStatus();
        }
    }
    
    /**
     * 星巴克提醒订单数更新接口
     */
    public void setRemindCount(int remindCount, int isShow) {
        // Reprocesses only when the count changes. For example, going from 3 to 0 stops the ring,
        // cancels the notification and turns the screen off, because the shared condition needs a
        // count above zero.
        if (mRemindCount != remindCount) {
            mRemindCount = remindCount;
            this.processPollingStarbucksStatus();
        }
    }    
}
