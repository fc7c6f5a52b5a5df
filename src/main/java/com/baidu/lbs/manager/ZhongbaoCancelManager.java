/*
 * Tracks how many orders are waiting for the merchant to switch to self-delivery, as polling
 * reports it, and reminds only when that number grows. A rise rings the alarm and opens a dialog
 * or posts a notification, while a drop to zero stops the ring. canplaySound and setCanplay expose
 * the ring flag to other code.
 */
package com.baidu.lbs.manager;

import android.content.Context;
import android.content.Intent;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.services.alarm.AlarmHelper;
import com.baidu.lbs.widget.dialog.ZhongbaoCancelDialog;

/**
 * 众包取消配送（需商户切换自配送）的提醒：跟踪轮询返回的待处理数，数量增加时响一次铃，
 * 前台弹出对话框，后台发通知。
 */
public class ZhongbaoCancelManager {
    /**
     * 推送消息类型：3 订单通知，7 自配送
     */
    static final String MSG_TYPE_SWITCHSELF = "37";

    private static ZhongbaoCancelManager mInstance;

    /**
     * This is the last count seen. It is 0 at start and after clearAll, so the next non-zero count
     * counts as a rise.
     */
    private int mSwitchselfCount = 0;
    /**
     * 是否还需要响一次众包取消铃声；铃声开始时被 AlarmHelper 置回 false
     */
    private boolean mCanplay = false;

    private ZhongbaoCancelManager() {
    }

    public static ZhongbaoCancelManager getInstance() {
        if (mInstance == null) {
            mInstance = new ZhongbaoCancelManager();
        }
        return mInstance;
    }

    public boolean canplaySound() {
        return mCanplay;
    }

    public void setCanplay(boolean canplay) {
        mCanplay = canplay;
    }

    /**
     * 处理轮询得到的待切换自配送订单数。只有数量增加才提醒；降为 0 时不再响铃。
     */
    public void dealReceiveData(int switchselfCount) {
        // An unchanged count returns early and also skips the notice refresh.
        if (switchselfCount == mSwitchselfCount) {
            return;
        }
        boolean increased = switchselfCount > mSwitchselfCount;
        mSwitchselfCount = switchselfCount;
        // From 0 to 2: ring and notify. From 2 to 1: only the refresh. From 1 to 0: the ring
        // stops.
        if (increased) {
            mCanplay = true;
            dealNotify();
            AlarmHelper.getInstance().startAlarmRing(AlarmHelper.AlarmType.ALARM_ZHONGBAO_CANCEL);
        } else if (switchselfCount <= 0) {
            mCanplay = false;
            AlarmHelper.getInstance().stopAlarmRing();
        }
        OrderNoticeManager.getInstance().refreshOrderNotice();
    }

    public void clearAll() {
        mSwitchselfCount = 0;
        mCanplay = false;
    }

    private void dealNotify() {
        Context context = DuApp.getAppContext();
        // In the foreground the dialog opens; otherwise a system notification with the same text
        // is posted.
        if (DeviceInfo.getInstance(context).isRunningForeground()) {
            showDialogActivity(context);
        } else {
            SysNoticeManager.showOrderNoticeNotification(MSG_TYPE_SWITCHSELF, "改为自配送，请确认");
        }
    }

    private void showDialogActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ZhongbaoCancelDialog.class);
        intent.putExtra("key_msg_type", MSG_TYPE_SWITCHSELF);
        // The dialog gets an empty title and the fixed message.
        intent.putExtra("key_msg_title", "");
        intent.putExtra("key_msg_content", "改为自配送，请确认");
        // Started from the application context, not from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
