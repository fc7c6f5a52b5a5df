/*
 * Base receiver that the host app extends to get link events: onReceive switches on the intent
 * action and calls one abstract hook per event. Bind results arrive under RECEIVE with an int
 * type. Pass-through messages and notification arrival or click carry mid, mdes and msg. After the
 * hook runs, each is acknowledged through LinkManager.ack, with 4 for pass-through and arrival and
 * 5 for click. The bind-state action delivers a boolean, and actions it doesn't match are ignored.
 */
package com.baidu.waimai.link;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.waimai.link.util.LogUtil;
import com.baidu.waimai.link.util.Util;

import java.util.List;

public abstract class LinkMessageReceiver extends BroadcastReceiver {

    private static final String TAG = "LinkMessageReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or empty action returns before any hook runs.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        if ("com.baidu.waimai.link.action.RECEIVE".equals(intent.getAction())) {
            // A missing type reads as -1, which matches no branch: no hook runs, but the log still
            // records it with an empty msg.
            int type = intent.getIntExtra("type", -1);
            String msg = "";
            if (type == 0) {
                msg = intent.getStringExtra("cid");
                onDeviceBind(context, msg);
            } else if (1 == type) {
                msg = intent.getStringExtra("uid");
                onUserBind(context, msg);
            } else if (2 == type) {
                // The tags list is read twice, once as log text and once for the hook.
                msg = intent.getStringArrayListExtra("tags").toString();
                onTagsSet(context, intent.getStringArrayListExtra("tags"));
            }
            LogUtil.info(TAG, "onReceive", 0, "act: ACTION_RECEIVE extra_type: " + type + ", msg: " + msg, "lcs");
        } else if ("com.baidu.waimai.link.action.PASSTHROUGH_MESSAGE".equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String mid = extras.getString("mid");
                String mdes = extras.getString("mdes");
                String msg = extras.getString("msg");
                LogUtil.info(TAG, "onReceive", 0, "act: ACTION_PASSTHROUGH_MESSAGE" + " mid: " + mid + ", msg: " + msg, "lcs");
                // A pass-through is handed on and acknowledged only when both mid and msg are
                // non-empty; otherwise only the log line above is written.
                if (!Util.isEmpty(mid) && !Util.isEmpty(msg)) {
                    onPassThroughMessage(context, mid, msg);
                    LinkManager.ack(context, mdes, msg, 4);
                }
            } else {
                LogUtil.info(TAG, "onReceive", 1, "act: ACTION_PASSTHROUGH_MESSAGE extras is null", "lcs");
            }
        } else if ("com.baidu.waimai.link.action.NOTIFICATION_ARRIVE".equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String mid = extras.getString("mid");
                String mdes = extras.getString("mdes");
                String msg = extras.getString("msg");
                // No emptiness check here, unlike pass-through, so the hook may receive null mid
                // or msg.
                onNotificationArrive(context, mid, msg);
                LogUtil.info(TAG, "onReceive", 0, "act: ACTION_NOTIFICATION_ARRIVE" + " mid: " + mid + ", msg: " + msg, "lcs");
                // If mdes doesn't parse, ack logs the failure and sends nothing.
                LinkManager.ack(context, mdes, msg, 4);
            } else {
                LogUtil.info(TAG, "onReceive", 1, "act: ACTION_NOTIFICATION_ARRIVE extras is null", "lcs");
            }
        } else if ("com.baidu.waimai.link.action.NOTIFICATION_CLICK".equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String mid = extras.getString("mid");
                String mdes = extras.getString("mdes");
                String msg = extras.getString("msg");
                // Click uses ack code 5, where arrival uses 4.
                onNotificationClick(context, mid, msg);
                LogUtil.info(TAG, "onReceive", 0, "act: ACTION_NOTIFICATION_CLICK" + " mid: " + mid + ", msg: " + msg, "lcs");
                LinkManager.ack(context, mdes, msg, 5);
            } else {
                LogUtil.info(TAG, "onReceive", 1, "act: ACTION_NOTIFICATION_CLICK extras is null", "lcs");
            }
        } else if ("com.baiud.waimai.link.action.GETDEVICEBINDSTATE".equals(intent.getAction())) {
            if (intent.getExtras() != null) {
                // getBoolean returns false when the key is missing, so a missing value reports
                // "not bound".
                boolean b = intent.getExtras().getBoolean("devicebindstate");
                onDeviceBindState(context, b);
            }
        }
    }

    /**
     * 设备绑定回调
     *
     * @param context
     * @param cid
     */
    public abstract void onDeviceBind(Context context, String cid);

    /**
     * 设备绑定状态
     * @param context
     * @param isBind
     */
    public abstract void onDeviceBindState(Context context, boolean isBind);

    /**
     * 用户绑定回调
     * @param context
     * @param result
     */
    public abstract void onUserBind(Context context, String result);

    /**
     * 标签设置回调
     * @param context
     * @param tags
     */
    public abstract void onTagsSet(Context context, List<String> tags);

    /**
     * 接收透传消息
     * @param context
     * @param messagemdes 后台通知标识ID
     * @param message 后台通知内容
     */
    public abstract void onPassThroughMessage(Context context, String messagemdes, String message);

    /**
     * 通知到达时调用
     *
     * @param context
     * @param messageId 后台通知标识ID
     * @param message   后台通知内容
     */
    public abstract void onNotificationArrive(Context context, String messageId, String message);

    /**
     * 通知被点击时调用
     * @param context
     * @param messageId 后台通知标识ID
     * @param message 后台通知内容
     */
    public abstract void onNotificationClick(Context context, String messageId, String message);

}
