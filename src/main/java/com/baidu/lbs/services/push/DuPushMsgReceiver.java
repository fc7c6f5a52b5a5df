/*
 * Handles messages from the PolymerPush receiver, doing real work only for pass-through messages;
 * notification arrivals are only logged. dealPassThroughMessage parses the JSON body and reports
 * receipt with the apns mid and msg_id. It then routes the message by its notification_type.
 * PushHelper maps the type to a category that picks a manager or notification, while types 8888
 * and 8000 are matched on the raw type.
 */
package com.baidu.lbs.services.push;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.android.common.logging.Log;
import com.baidu.lbs.comwmlib.SdLog;
import com.baidu.lbs.manager.ContractInfoManager;
import com.baidu.lbs.manager.NoticeManager;
import com.baidu.lbs.manager.OrderNoticeManager;
import com.baidu.lbs.manager.OrderRemindManager;
import com.baidu.lbs.manager.ShopMessageManager;
import com.baidu.lbs.manager.SysNoticeManager;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.http.NoNeedCallback;
import com.baidu.lbs.services.offstat.LogSwitchControl;
import com.baidu.lbs.util.PushHelper;
import com.baidu.waimai.polymerpush.PolymerPushMsgReceiver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class DuPushMsgReceiver extends PolymerPushMsgReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "DuPushMsgReceiver";

    @Override
    public void onPassThroughMessage(Context context, String message, String customContentString) {
        if (PatchProxy.isSupport(new Object[]{context, message, customContentString}, this, changeQuickRedirect, false, 6618, new Class[]{Context.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, message, customContentString}, this, changeQuickRedirect, false, 6618, new Class[]{Context.class, String.class, String.class}, Void.TYPE);
            return;
        }
        dealPassThroughMessage(context, message);
        Log.e("test", "passthrough" + message);
    }

    @Override
    public void onNotificationMessageArrived(Context context, String s, String s2) {
        if (PatchProxy.isSupport(new Object[]{context, s, s2}, this, changeQuickRedirect, false, 6619, new Class[]{Context.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, s, s2}, this, changeQuickRedirect, false, 6619, new Class[]{Context.class, String.class, String.class}, Void.TYPE);
            return;
        }
        Log.e("test", "notification" + s);

    }

    @Override
    public void onNotificationMessageClicked(Context context, String s, String s2) {

    }

    private static void dealPassThroughMessage(Context context, String message) {
        if (PatchProxy.isSupport(new Object[]{context, message}, null, changeQuickRedirect, true, 6620, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, message}, null, changeQuickRedirect, true, 6620, new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        // An empty or null message is dropped before any parsing, so no receipt is reported for
        // it.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // All fields start as empty strings, so a parse failure still leaves non-null values for
        // the dispatch below.
        String type = "";
        String content = "";
        String title = "";
        String localNotificationUrl = "";
        String localNotificationIosUrl = "";
        String localNotificationAndroidTitle = "";
        String mid = "";
        String msgId = "";

        JSONObject message_switches = null;

        try {
            JSONObject jsonObject = new JSONObject(message);
            // getJSONObject and getString throw when a key is missing. The catch then ends
            // parsing, keeping whatever fields were read so far.
            JSONObject apns = jsonObject.getJSONObject("apns");
            if (apns != null) {
                // The receipt upload at the end of this block runs only when mid, msg_id and ext
                // were all read without an exception.
                mid = apns.getString("mid");
                msgId = apns.getString("msg_id");
                JSONObject ext = apns.getJSONObject("ext");
                if (ext != null) {
                    // isNull is true both for an absent key and for a JSON null, so optional ext
                    // fields fall back to an empty string without throwing (or to null for
                    // switches).
                    type = !ext.isNull("notification_type") ? ext.getString("notification_type") : "";
                    content = !ext.isNull("msg_content") ? ext.getString("msg_content") : "";
                    title = !ext.isNull("msg_title") ? ext.getString("msg_title") : "";
                    localNotificationUrl = !ext.isNull("url") ? ext.getString("url") : "";
                    localNotificationIosUrl = !ext.isNull("android_url") ? ext.getString("android_url") : "";
                    localNotificationAndroidTitle = !ext.isNull("android_title") ? ext.getString("android_title") : "";
                    message_switches = !ext.isNull("switches") ? ext.getJSONObject("switches") : null;
                }
                // 发送响应
                NetInterface.uploadPushLog(mid, msgId, 1, new NoNeedCallback());
            }
        } catch (Exception e) {
            SdLog.e(TAG, "on message error: " + e.getLocalizedMessage());
        }

        // 处理push消息类型
        String pushType = PushHelper.getPushMsgType(type);

        // Dispatch runs even after a parse error, using whatever type was read. pushType holds one
        // value, so at most one of the category branches 1 to 7 runs. The 8888 and 8000 checks
        // further down test the raw type and can run in addition.
        if ("1".equals(pushType)) {
            NoticeManager.getInstance().notice();
        }

        if ("2".equals(pushType)) {
            OrderRemindManager.getInstance().onPush(type, content);
        }

        if ("3".equals(pushType)) {
            if ("3411".equals(type)) {
                NoticeManager.getInstance().notice();
                OrderNoticeManager.getInstance().setDisplayCountIcon(true);
            } else if ("3501".equals(type)) {
                //订单管理 push处理
                SysNoticeManager.showOrderManageNotification(type, content);
            } else {
                // Any category 3 type other than 3411 and 3501 goes to OrderNoticeManager with the
                // raw type and content.
                OrderNoticeManager.getInstance().onPush(type, content);
            }
        }

        if ("4".equals(pushType)) {
            ContractInfoManager.getInstance().onPush(content, localNotificationUrl);
        }

        if ("5".equals(pushType)) {
            ShopMessageManager.getInstance().onPush(title, content);
        }

        if ("6".equals(pushType)) {
            // Only types 6000 and 6666 are handled; any other type in category 6 does nothing.
            if ("6000".equals(type)) {// 访客提醒通知
                SysNoticeManager.showGuestSeekerNotification(content, localNotificationUrl);
            }
            if ("6666".equals(type)) {// 我的金币通知消息
                SysNoticeManager.showMyCoinNotification(content, localNotificationUrl);
            }
        }

        if ("7".equals(pushType)) {
            ShopMessageManager.getInstance().onPush(title, content, false);
        }
        if (type.equals("8888")) {//以通知栏单页方式展示
            // localNotificationIosUrl holds the ext android_url value, and localNotificationUrl
            // holds the url value.
            SysNoticeManager.showSinglePageNotification(context, content, localNotificationIosUrl, localNotificationUrl,
                    localNotificationAndroidTitle);
        }
        if (type.equals("8000")) {
            try {
                // getJSONObject throws for a missing switch rather than returning null. So a
                // missing uploadlog_switch lands in the catch, and the net-traffic switch is not
                // read either.
                if ((message_switches != null) && (null != message_switches.getJSONObject("uploadlog_switch"))) {
                    JSONObject order_uploadlog_switch = message_switches.getJSONObject("uploadlog_switch");
                    // Example: open "1", size "200", period "3600" and network "1" store order as
                    // enabled with 200, 3600L, true, the current time and 0. Any open value other
                    // than "1" stores it as disabled. A non-numeric size, period or network throws
                    // into the catch.
                    LogSwitchControl.saveToSp("order", "1".equals(order_uploadlog_switch.getString("open")), Integer.parseInt(order_uploadlog_switch.getString("size")), Long.parseLong(order_uploadlog_switch.getString("period")), Long.parseLong(order_uploadlog_switch.getString("network")) == 1L, System.currentTimeMillis(), 0);
                }
                if ((message_switches != null) && (null != message_switches.getJSONObject("upload_nettraffic_switch"))) {
                    JSONObject net_traffic_uploadlog_switch = message_switches.getJSONObject("upload_nettraffic_switch");
                    LogSwitchControl.saveToSp("net_traffic", "1".equals(net_traffic_uploadlog_switch.getString("open")), Integer.parseInt(net_traffic_uploadlog_switch.getString("size")), Long.parseLong(net_traffic_uploadlog_switch.getString("period")), Long.parseLong(net_traffic_uploadlog_switch.getString("network")) == 1L, System.currentTimeMillis(), 0);
                }
            } catch (Exception e) {
                // Errors here only print a stack trace. A failure in the net-traffic block leaves
                // an already saved order setting in place.
                e.printStackTrace();
            }

        }


    }
}
