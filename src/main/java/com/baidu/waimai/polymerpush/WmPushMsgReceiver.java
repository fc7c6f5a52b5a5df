/*
 * Receives events from the "wm" long connection and forwards them to PolymerPushMsgClient. Device
 * binding passes on the channel id. Pass-through messages, notification arrivals and notification
 * clicks are forwarded with the "wm" tag, so the client knows which channel delivered them.
 * Bind-state, user-bind and tag results are ignored.
 */
package com.baidu.waimai.polymerpush;

import android.content.Context;

import com.baidu.waimai.link.LinkMessageReceiver;

import java.util.List;

/**
 * 外卖长连接（"wm" 通道）的消息接收：把长连接的设备绑定、透传消息和通知转给 {@link PolymerPushMsgClient}
 */
public class WmPushMsgReceiver extends LinkMessageReceiver {

    /**
     * Channel tag passed with each forwarded message.
     */
    private static final String PUSH_SERVICE = "wm";

    @Override
    public void onDeviceBind(Context context, String cid) {
        PolymerPushMsgClient.onDeviceBindWaimai(context, cid);
    }

    @Override
    public void onDeviceBindState(Context context, boolean isBind) {
    }

    @Override
    public void onUserBind(Context context, String result) {
    }

    @Override
    public void onTagsSet(Context context, List<String> tags) {
    }

    @Override
    public void onPassThroughMessage(Context context, String messagemdes, String message) {
        // Only the message body is passed on, together with the channel tag.
        PolymerPushMsgClient.onPassThroughMessage(context, message, PUSH_SERVICE);
    }

    @Override
    public void onNotificationArrive(Context context, String messageId, String message) {
        PolymerPushMsgClient.onNotificationMessageArrived(context, message, PUSH_SERVICE);
    }

    @Override
    public void onNotificationClick(Context context, String messageId, String message) {
        PolymerPushMsgClient.onNotificationMessageClicked(context, message, PUSH_SERVICE);
    }
}
