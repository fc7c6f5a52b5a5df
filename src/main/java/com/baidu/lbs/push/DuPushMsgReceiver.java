package com.baidu.lbs.push;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.android.common.logging.Log;
import com.baidu.lbs.comwmlib.SdLog;
import com.baidu.lbs.helper.PushHelper;
import com.baidu.lbs.manager.ContractInfoManager;
import com.baidu.lbs.manager.NoticeManager;
import com.baidu.lbs.manager.OrderNoticeManager;
import com.baidu.lbs.manager.OrderRemindManager;
import com.baidu.lbs.manager.ShopMessageManager;
import com.baidu.lbs.manager.SysNoticeManager;
import com.baidu.waimai.polymerpush.PolymerPushMsgReceiver;

import org.json.JSONObject;

/**
 * Receives push messages from the polymer push service. A pass-through payload is parsed as JSON
 * from its apns.ext object into a type code, title, content and url, and then routed to one
 * manager by the category that PushHelper derives from the raw type. Notification arrival is only
 * logged, and clicks are ignored.
 */
public class DuPushMsgReceiver extends PolymerPushMsgReceiver {

    private static final String TAG = "DuPushMsgReceiver";

    /**
     * Does nothing when the message is empty; otherwise it collects four fields, then dispatches
     * them to at most one category branch, since every test compares against a different string.
     */
    private static void dealPassThroughMessage(Context context, String message) {
        if (!TextUtils.isEmpty(message)) {
            String notificationType = "";
            String msgTitle = "";
            String msgContent = "";
            String url = "";
            // Any field that is missing or null stays "", so a later branch may receive empty
            // content, title or url.
            try {
                JSONObject msgObj = new JSONObject(message);
                // In org.json, getJSONObject throws when the key is missing or its value is not an
                // object, so a payload without apns or ext ends in the catch below.
                JSONObject apnsObj = msgObj.getJSONObject("apns");
                if (apnsObj != null) {
                    JSONObject extObj = apnsObj.getJSONObject("ext");
                    if (extObj != null) {
                        if (!extObj.isNull("notification_type")) {
                            notificationType = extObj.getString("notification_type");
                        }
                        if (!extObj.isNull("msg_content")) {
                            msgContent = extObj.getString("msg_content");
                        }

                        if (!extObj.isNull("msg_title")) {
                            msgTitle = extObj.getString("msg_title");
                        }
                        
                        if (!extObj.isNull("url")) {
                            url = extObj.getString("url");
                        }
                    }
                }
            } catch (Exception e) {
                SdLog.e(TAG, "on message error: " + e.getLocalizedMessage());
            }

            // The category comes from PushHelper, and the raw notificationType is still used below
            // to choose sub-cases and is passed on to some managers.
            String notification_type = PushHelper.getPushMsgType(notificationType);
            if ("1".equals(notification_type)) {
                NoticeManager.getInstance().notice();
            }
            if ("2".equals(notification_type)) {
                // 订单提醒
                OrderRemindManager.getInstance().onPush(notificationType, msgContent);
            }

            // In category 3, raw type 3411 raises a notice and turns on the order count icon, 3501
            // shows an order-management notification, and every other raw type goes to
            // OrderNoticeManager with its content.
            if ("3".equals(notification_type)) {
                // 订单通知
                if ("3411".equals(notificationType)) {
                    NoticeManager.getInstance().notice();
                    OrderNoticeManager.getInstance().setDisplayCountIcon(true);
                } else if ("3501".equals(notificationType)) {
                    SysNoticeManager.showOrderManageNotification(notificationType, msgContent);
                } else {
                    OrderNoticeManager.getInstance().onPush(notificationType, msgContent);
                }
            }

            // The contract manager is given the url as well as the content.
            if ("4".equals(notification_type)) {
                // 合同通知
                ContractInfoManager.getInstance().onPush(msgContent, url);
            }

            if ("5".equals(notification_type)) {
                // 商家消息
                ShopMessageManager.getInstance().onPush(msgTitle, msgContent);
            }
            // In category 6, any raw type other than 6000 is dropped without any action.
            if ("6".equals(notification_type)) {
                // 仅处理"6000"类型
                if ("6000".equals(notificationType)) {
                    SysNoticeManager.showGuestSeekerNotification(msgContent, url);
                }
            }
        }
    }

    @Override
    public void onNotificationMessageArrived(final Context context, String title,
            String content) {
        // Arrival of a notification message is only logged; nothing is dispatched from here.
        Log.e("test", "notification" + title);
    }

    @Override
    public void onNotificationMessageClicked(Context context, String title, String content) {
    }

    /**
     * 接收透传消息，消息里的apns字段，key名为："apns"
     *    apns里面包含 ext  :扩展字段
     * 其中ext里面包含 notification_type:区分1类业务的小标识
     *                msg_content  :提示的内容
     *                msg_title    :提示的标题
     *                url          :链接
     */
    @Override
    public void onPassThroughMessage(Context context, String title, String content) {
        // The title argument, not content, is what gets parsed as the JSON payload.
        dealPassThroughMessage(context, title);
        Log.e("test", "passthrough" + title);
    }
}
