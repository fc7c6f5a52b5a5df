/*
 * Builds and posts Android status-bar notifications for the app's order, contract, shop-message,
 * guest-seeker, Starbucks prepare-order and single-page pushes, and cancels them again. Each show
 * method follows the same path: take the application context, build an explicit Intent that names
 * the activity to open, wrap it in a PendingIntent with request code 0, and post a
 * NotificationCompat notification under a fixed integer id. The ids are the only state the show
 * and cancel methods share. A cancel method removes whatever was last posted under its ids, and
 * posting again under an id replaces the earlier notification. All members are static, so no
 * instance is needed.
 */
package com.baidu.lbs.manager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.message.MessageCategoryActivity;
import com.baidu.lbs.util.PushHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dalvik.system.DexFile;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public class SysNoticeManager {
    /**
     * Set from outside this class; when PatchProxy reports that it handles a method (matched by
     * the number passed in each call), that method's body is skipped and the call is dispatched
     * through it instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Notification ids used by this class. Posting with an id already shown replaces that
     * notification, so each kind of notice shows at most once. showMyCoinNotification reuses
     * NOTIFICATION_ID_CONTRACT_INFO (7), so a coin notice and a contract notice replace each
     * other.
     */
    private static final int NOTICICATION_ID_ORDER_NOTICE = 6;
    private static final int NOTIFICATION_ID_APPLY_CANCEL_ORDER = 5;
    private static final int NOTIFICATION_ID_BOOK_ORDER = 3;
    private static final int NOTIFICATION_ID_CONTRACT_INFO = 7;
    private static final int NOTIFICATION_ID_GUEST_SEEKER = 11;
    private static final int NOTIFICATION_ID_MEAL_OVER_TIME = 9;
    private static final int NOTIFICATION_ID_ORDER_STATUS = 1;
    private static final int NOTIFICATION_ID_PART_REFUND = 12;
    private static final int NOTIFICATION_ID_REMIND_ORDER = 2;
    private static final int NOTIFICATION_ID_SHOP_MSG = 8;
    private static final int NOTIFICATION_ID_SINGLE_PAGE = 13;
    private static final int NOTIFICATION_ID_SPECIAL_CANCEL_ORDER = 4;
    private static final int NOTIFICATION_ID_STARBUCKS_PREPARE_ORDER = 10;

    public SysNoticeManager() {
    }

    public static void cancelContractInfoNotification() {
        // Same guard in every method: if PatchProxy takes the call, it runs the dispatched version
        // and returns without running the code below.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5529, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5529, new Class[0], Void.TYPE);
            return;
        }
        ((NotificationManager) DuApp.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID_CONTRACT_INFO);
    }

    public static void cancelOrderNoticeNotification() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5528, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5528, new Class[0], Void.TYPE);
            return;
        }
        // Removes every id that the order show methods post: 2 from showOrderRemindNotification,
        // 3, 4, 5, 6 and 12 from showOrderNoticeNotification, and 9 from
        // showOrderManageNotification.
        NotificationManager notificationManager = (NotificationManager) DuApp.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(NOTIFICATION_ID_REMIND_ORDER);
        notificationManager.cancel(NOTIFICATION_ID_BOOK_ORDER);
        notificationManager.cancel(NOTIFICATION_ID_SPECIAL_CANCEL_ORDER);
        notificationManager.cancel(NOTIFICATION_ID_APPLY_CANCEL_ORDER);
        notificationManager.cancel(NOTICICATION_ID_ORDER_NOTICE);
        notificationManager.cancel(NOTIFICATION_ID_MEAL_OVER_TIME);
        notificationManager.cancel(NOTIFICATION_ID_PART_REFUND);
    }

    public static void cancelOrderStatusNotification() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5527, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5527, new Class[0], Void.TYPE);
            return;
        }
        ((NotificationManager) DuApp.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID_ORDER_STATUS);
    }

    public static void cancelShopMsgNotification() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5530, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5530, new Class[0], Void.TYPE);
        } else {
            ((NotificationManager) DuApp.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID_SHOP_MSG);
        }
    }

    public static void cancelStarbucksPrepareOrderNotification() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5531, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5531, new Class[0], Void.TYPE);
        } else {
            ((NotificationManager) DuApp.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID_STARBUCKS_PREPARE_ORDER);
        }
    }

    public static void clearAllSinglePageNotification() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5532, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5532, new Class[0], Void.TYPE);
        } else {
            ((NotificationManager) DuApp.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID_GUEST_SEEKER);
            ((NotificationManager) DuApp.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID_SINGLE_PAGE);
        }
    }

    public static void showContractInfoNotification(String notificationText, String data) {
        if (PatchProxy.isSupport(new Object[]{notificationText, data}, null, changeQuickRedirect, true, 5536, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{notificationText, data}, null, changeQuickRedirect, true, 5536, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        Context context = DuApp.getAppContext();
        // Every notice except the shop-message and single-page ones uses the app name as its
        // title.
        String contentTitle = context.getResources().getString(R.string.app_name);
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context rather than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClassName(context, "com.baidu.lbs.services.bridge.BaseBridgeWebActivity");
        // The push payload string becomes the Intent data URI, which the bridge web activity
        // receives along with the key_title extra.
        intent.setData(Uri.parse(data));
        intent.putExtra("key_title", "合同信息");
        // With request code 0, an existing PendingIntent for an equal intent (same component and
        // data; extras are not compared) is reused and its extras are overwritten.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        ((NotificationManager) context.getSystemService("notification")).notify(NOTIFICATION_ID_CONTRACT_INFO, new NotificationCompat.Builder(context).setAutoCancel(true).setContentTitle(contentTitle).setContentText(notificationText).setSmallIcon(R.drawable.ic_launcher).setContentIntent(pendingIntent).setWhen(System.currentTimeMillis()).build());
    }

    public static void showGuestSeekerNotification(String notificationText, String data) {
        if (PatchProxy.isSupport(new Object[]{notificationText, data}, null, changeQuickRedirect, true, 5539, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{notificationText, data}, null, changeQuickRedirect, true, 5539, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        Context context = DuApp.getAppContext();
        String contentTitle = context.getResources().getString(R.string.app_name);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClassName(context, "com.baidu.lbs.commercialism.zhuangqian_menu.guestseeker.GuestSeekerActivity");
        // data must not be null here. "guestSeekPlan" is tested first, so a payload holding both
        // markers opens the start action. A payload holding neither adds no guest_seeker_action
        // extra.
        if (data.contains("guestSeekPlan")) {
            intent.putExtra("guest_seeker_action", "guest_seeker_start");
        } else if (data.contains("guestSeekReport")) {
            intent.putExtra("guest_seeker_action", "guest_seeker_report");
        }
        // No data URI is set, so every guest-seeker intent is equal apart from its extra;
        // FLAG_UPDATE_CURRENT makes the newest action replace the one held by an earlier
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        ((NotificationManager) context.getSystemService("notification")).notify(NOTIFICATION_ID_GUEST_SEEKER, new NotificationCompat.Builder(context).setAutoCancel(true).setContentTitle(contentTitle).setContentText(notificationText).setSmallIcon(R.drawable.ic_launcher).setContentIntent(pendingIntent).setWhen(System.currentTimeMillis()).build());
    }

    public static void showMyCoinNotification(String notificationText, String data) {
        if (PatchProxy.isSupport(new Object[]{notificationText, data}, null, changeQuickRedirect, true, 5540, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{notificationText, data}, null, changeQuickRedirect, true, 5540, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        Context context = DuApp.getAppContext();
        String contentTitle = context.getResources().getString(R.string.app_name);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClassName(context, "com.baidu.lbs.services.bridge.BaseBridgeWebActivity");
        // Same bridge activity and intent layout as showContractInfoNotification; only the
        // key_title text differs.
        intent.setData(Uri.parse(data));
        intent.putExtra("key_title", "我的积分");
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        ((NotificationManager) context.getSystemService("notification")).notify(NOTIFICATION_ID_CONTRACT_INFO, new NotificationCompat.Builder(context).setAutoCancel(true).setContentTitle(contentTitle).setContentText(notificationText).setSmallIcon(R.drawable.ic_launcher).setContentIntent(pendingIntent).setTicker(notificationText).setWhen(System.currentTimeMillis()).build());
    }

    public static void showOrderManageNotification(String data, String notificationText) {
        if (PatchProxy.isSupport(new Object[]{data, notificationText}, null, changeQuickRedirect, true, 5541, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, notificationText}, null, changeQuickRedirect, true, 5541, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        Context context = DuApp.getAppContext();
        String contentTitle = context.getResources().getString(R.string.app_name);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClassName(context, "com.baidu.lbs.commercialism.HomeActivity");
        // HomeActivity reads both page extras; this notice passes 1 and 0.
        intent.putExtra(Constant.KEY_PAGE_NO, 1);
        intent.putExtra(Constant.KEY_PAGE_NO_MANAGE_ORDER, 0);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notice = new NotificationCompat.Builder(context).setAutoCancel(true).setContentTitle(contentTitle).setContentText(notificationText).setTicker(notificationText).setSmallIcon(R.drawable.ic_launcher).setContentIntent(pendingIntent).setWhen(System.currentTimeMillis()).build();
        PushHelper.getPushMsgSubType(data);
        // Always posted under id 9, whatever data holds, so a newer manage-order notice replaces
        // an older one.
        nm.notify(NOTIFICATION_ID_MEAL_OVER_TIME, notice);
    }

    public static void showOrderNoticeNotification(String data, String notificationText) {
        if (PatchProxy.isSupport(new Object[]{data, notificationText}, null, changeQuickRedirect, true, 5535, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, notificationText}, null, changeQuickRedirect, true, 5535, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        Context context = DuApp.getAppContext();
        String contentTitle = context.getResources().getString(R.string.app_name);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClassName(context, "com.baidu.lbs.commercialism.HomeActivity");
        // The payload is passed on as the data URI, so HomeActivity can read it.
        intent.setData(Uri.parse(data));
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notice = new NotificationCompat.Builder(context).setAutoCancel(true).setContentTitle(contentTitle).setContentText(notificationText).setSmallIcon(R.drawable.ic_launcher).setContentIntent(pendingIntent).setWhen(System.currentTimeMillis()).build();
        // The push sub-type picks the id. For example, "2" posts under 4 and "6" under 12. A null
        // or unknown sub-type such as "3" falls to id 6, because "1".equals(null) is false.
        String pushMsgSubType = PushHelper.getPushMsgSubType(data);
        if ("1".equals(pushMsgSubType)) {
            // Sub-type "1" posts under id 3.
            nm.notify(NOTIFICATION_ID_BOOK_ORDER, notice);
        } else if ("2".equals(pushMsgSubType)) {
            nm.notify(NOTIFICATION_ID_SPECIAL_CANCEL_ORDER, notice);
        } else if ("4".equals(pushMsgSubType)) {
            // Sub-type "4" posts under id 5.
            nm.notify(NOTIFICATION_ID_APPLY_CANCEL_ORDER, notice);
        } else if ("6".equals(pushMsgSubType)) {
            nm.notify(NOTIFICATION_ID_PART_REFUND, notice);
        } else {
            // Any other sub-type, including null, shares id 6, so these notices replace one
            // another.
            nm.notify(NOTICICATION_ID_ORDER_NOTICE, notice);
        }
    }

    public static void showOrderRemindNotification(String data, String notificationText) {
        if (PatchProxy.isSupport(new Object[]{data, notificationText}, null, changeQuickRedirect, true, 5534, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, notificationText}, null, changeQuickRedirect, true, 5534, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        Context context = DuApp.getAppContext();
        String contentTitle = context.getResources().getString(R.string.app_name);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClassName(context, "com.baidu.lbs.commercialism.HomeActivity");
        intent.setData(Uri.parse(data));
        // Posted under id 2; only the latest remind notice stays visible.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        ((NotificationManager) context.getSystemService("notification")).notify(NOTIFICATION_ID_REMIND_ORDER, new NotificationCompat.Builder(context).setAutoCancel(true).setContentTitle(contentTitle).setContentText(notificationText).setSmallIcon(R.drawable.ic_launcher).setContentIntent(pendingIntent).setWhen(System.currentTimeMillis()).build());
    }

    /**
     * Shows the number of undealt orders. The text is the notification_order_status string followed
     * by the formatted count string. For example, unDealCount 3 is passed as the single format
     * argument.
     */
    public static void showOrderStatusNotification(int unDealCount) {
        // The int is boxed for PatchProxy's Object array, while Integer.TYPE describes the
        // primitive parameter type.
        if (PatchProxy.isSupport(new Object[]{new Integer(unDealCount)}, null, changeQuickRedirect, true, 5533, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(unDealCount)}, null, changeQuickRedirect, true, 5533, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        Context context = DuApp.getAppContext();
        Resources resources = context.getResources();
        String contentTitle = resources.getString(R.string.app_name);
        String notificationText = resources.getString(R.string.notification_order_status);
        // Formatted with the default locale; the count is the only format argument.
        String notificationText2 = String.format(resources.getString(R.string.notification_undeal_order_count), new Object[]{Integer.valueOf(unDealCount)});
        // The two strings are joined with no separator, so any spacing must come from the
        // resources.
        StringBuffer sb = new StringBuffer();
        sb.append(notificationText);
        sb.append(notificationText2);
        String notificationText3 = sb.toString();
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClassName(context, "com.baidu.lbs.commercialism.HomeActivity");
        // An empty but non-null data URI is set on the intent.
        intent.setData(Uri.parse(""));
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        ((NotificationManager) context.getSystemService("notification")).notify(NOTIFICATION_ID_ORDER_STATUS, new NotificationCompat.Builder(context).setAutoCancel(true).setContentTitle(contentTitle).setContentText(notificationText3).setSmallIcon(R.drawable.ic_launcher).setContentIntent(pendingIntent).setWhen(System.currentTimeMillis()).build());
    }

    public static void showShopMsgNotification(String title, String notificationText) {
        if (PatchProxy.isSupport(new Object[]{title, notificationText}, null, changeQuickRedirect, true, 5537, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title, notificationText}, null, changeQuickRedirect, true, 5537, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        Context context = DuApp.getAppContext();
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The caller's title is used as the notification title instead of the app name, and the
        // intent carries no data or extras.
        intent.setClassName(context, MessageCategoryActivity.class.getName());
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        ((NotificationManager) context.getSystemService("notification")).notify(NOTIFICATION_ID_SHOP_MSG, new NotificationCompat.Builder(context).setAutoCancel(true).setContentTitle(title).setContentText(notificationText).setSmallIcon(R.drawable.ic_launcher).setContentIntent(pendingIntent).setWhen(System.currentTimeMillis()).build());
    }

    public static void showSinglePageNotification(Context context, String notificationText, String target, String data, String title) {
        if (PatchProxy.isSupport(new Object[]{context, notificationText, target, data, title}, null, changeQuickRedirect, true, 5542, new Class[]{Context.class, String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, notificationText, target, data, title}, null, changeQuickRedirect, true, 5542, new Class[]{Context.class, String.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // The caller's context starts the activity and posts the notification. The dex file is
        // always opened from the application context's package code path.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Map simple class names found in the app's dex to their fully qualified names
        Map<String, String> targetMap = new HashMap<>();
        DexFile dexFile = null;
        try {
            dexFile = new DexFile(DuApp.getAppContext().getPackageCodePath());
            // The whole dex is scanned on every call, so each call's cost grows with the number of
            // classes in the app.
            Enumeration<String> entries = dexFile.entries();
            while (entries.hasMoreElements()) {
                String entry = entries.nextElement();
                if (entry.contains("com.baidu.lbs")) {
                    String[] pathSplit = entry.split("\\.");
                    targetMap.put(pathSplit[pathSplit.length - 1], entry);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // dexFile stays null when the constructor throws, so close is only attempted on a file
            // that was opened.
            if (dexFile != null) {
                try {
                    dexFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // An unknown target shows nothing and gives the caller no error.
        if (targetMap.containsKey(target)) {
            intent.setClassName(context, targetMap.get(target));
            // A null or empty data or title is skipped, so the target activity gets no data URI or
            // key_title extra.
            if (data != null && !data.isEmpty()) {
                intent.setData(Uri.parse(data));
            }
            if (title != null && !title.isEmpty()) {
                intent.putExtra("key_title", title);
            }
            ((NotificationManager) context.getSystemService("notification")).notify(NOTIFICATION_ID_SINGLE_PAGE, new NotificationCompat.Builder(context).setAutoCancel(true).setContentTitle("星选掌柜").setContentText(notificationText).setSmallIcon(R.drawable.ic_launcher).setContentIntent(PendingIntent.getActivity(context, 0, intent, 134217728)).setWhen(System.currentTimeMillis()).build());
        }
    }

    public static void showStarbucksPrepareOrderNotification(int unDealCount) {
        if (PatchProxy.isSupport(new Object[]{new Integer(unDealCount)}, null, changeQuickRedirect, true, 5538, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(unDealCount)}, null, changeQuickRedirect, true, 5538, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Removes any earlier prepare-order notice before posting the new one under the same id
        // 10.
        cancelStarbucksPrepareOrderNotification();
        StringBuffer sb = new StringBuffer();
        // For unDealCount 3, the text is "您有" + "3" + "个订单等待备餐", with no spaces between.
        sb.append("您有").append(unDealCount).append("个订单等待备餐");
        Context context = DuApp.getAppContext();
        String contentTitle = context.getResources().getString(R.string.app_name);
        String content = sb.toString();
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Opens the Starbucks prepare-order screen with no data or extras; the count appears only
        // in the notification text.
        intent.setClassName(context, "com.baidu.lbs.commercialism.starbucks.PrepareOrderActivity");
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        ((NotificationManager) context.getSystemService("notification")).notify(NOTIFICATION_ID_STARBUCKS_PREPARE_ORDER, new NotificationCompat.Builder(context).setAutoCancel(true).setContentTitle(contentTitle).setContentText(content).setSmallIcon(R.drawable.ic_launcher).setContentIntent(pendingIntent).setWhen(System.currentTimeMillis()).build());
    }
}
