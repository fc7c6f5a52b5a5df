/*
 * Base receiver for the three broadcasts that PolymerPushMsgClient sends. It reads the message and
 * channel extras and calls the subclass method that matches the intent's action, ignoring any
 * other action.
 */
package com.baidu.waimai.polymerpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PolymerPushMsgReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Either extra is null when it is absent, and it is passed on to the subclass unchanged.
        String msg = intent.getStringExtra("key_receive_msg");
        String pushService = intent.getStringExtra("key_receive_push_service");
        String action = intent.getAction();

        // Actions are compared with the constant on the left, so a null action falls through
        // without a call.
        if ("com.baidu.waimai.polymerpush.action.receive.PASS_THROUGH_MSG".equals(action)) {
            onPassThroughMessage(context, msg, pushService);
        } else if ("com.baidu.waimai.polymerpush.action.receive.NOTIFICATION_MSG_ARRIVED".equals(action)) {
            onNotificationMessageArrived(context, msg, pushService);
        } else if ("com.baidu.waimai.polymerpush.action.receive.NOTIFICATION_MSG_CLICKED".equals(action)) {
            onNotificationMessageClicked(context, msg, pushService);
        }
    }

    /**
     * 收到透传消息
     * @param context 上下文
     * @param msg 收到的消息
     * @param pushService 消息来自哪一家的推送平台
     */
    public abstract void onPassThroughMessage(Context context, String msg, String pushService);

    /**
     * 显示通知消息
     * @param context 上下文
     * @param msg 收到的消息
     * @param pushService 消息来自哪一家的推送平台
     */
    public abstract void onNotificationMessageArrived(Context context, String msg, String pushService);

    /**
     * 点击消息
     * @param context 上下文
     * @param msg 收到的消息
     * @param pushService 消息来自哪一家的推送平台
     */
    public abstract void onNotificationMessageClicked(Context context, String msg, String pushService);
}
