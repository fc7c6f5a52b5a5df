/*
 * Reacts to a customer's reminder push: it rings, shows the order-notice counts again and
 * refreshes them. Then it opens OrderNoticeMsgActivity when the app is in the foreground, or posts
 * a system notification when it is not.
 */
package com.baidu.lbs.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.lbs.commercialism.activity.OrderNoticeMsgActivity;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.services.alarm.SoundManager;

/**
 * 顾客催单（push 类型 2）的提醒：响铃、刷新订单通知里的催单数，前台弹出消息页，后台发通知。
 */
public class OrderRemindManager {
    private static OrderRemindManager mInstance;

    private OrderRemindManager() {
    }

    public static OrderRemindManager getInstance() {
        if (mInstance == null) {
            mInstance = new OrderRemindManager();
        }
        return mInstance;
    }

    /**
     * 内容为空的催单 push 整条丢弃：不响铃、不刷新。
     */
    public void onPush(String msgType, String msgContent) {
        if (TextUtils.isEmpty(msgContent)) {
            return;
        }
        SoundManager.getInstance().playOrderNoticeRing();

        // The remind count is part of the order notice counts, shown again with the new value.
        OrderNoticeManager.getInstance().setDisplayCountIcon(true);
        // The ring plays before the counts refresh, and both happen whether the app is in the
        // foreground or not.
        OrderNoticeManager.getInstance().refreshOrderNotice();

        if (DeviceInfo.getInstance(DuApp.getAppContext()).isRunningForeground()) {
            // In the foreground the pending order-notice notification is cancelled, since the
            // message page shows the reminder instead.
            SysNoticeManager.cancelOrderNoticeNotification();
            showMsgActivity(msgType, msgContent);
        } else {
            SysNoticeManager.showOrderRemindNotification(msgType, msgContent);
        }
    }

    /**
     * 退出登录时清掉未读的催单通知。
     */
    public void clearAll() {
        SysNoticeManager.cancelOrderNoticeNotification();
    }

    private void showMsgActivity(String msgType, String msgContent) {
        Context context = DuApp.getAppContext();
        Intent intent = new Intent();
        intent.setClass(context, OrderNoticeMsgActivity.class);
        intent.putExtra("key_msg_type", msgType);
        intent.putExtra("key_msg_content", msgContent);
        // The extras name the package and class of HomeActivity as the page to go on to.
        intent.putExtra("key_next_activity_pkg", DeviceInfo.getInstance(DuApp.getAppContext()).getAppPkgName());
        intent.putExtra("key_next_activity_name", "com.baidu.lbs.commercialism.HomeActivity");
        // This flag is needed because the activity is started from the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
