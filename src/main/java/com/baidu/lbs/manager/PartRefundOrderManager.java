/*
 * Tracks the number of pending partial-refund orders reported by polling and turns each report
 * into user alerts. For a positive count it shows a dialog activity in the foreground or a system
 * notification in the background, and it plays the order-notice sound. A count of 0 hides the
 * dialog and the notification. The single instance comes from getInstance;
 * setmUnDealCancelOrderCount and onPollingCancelOrderStatus are the entry points, and clearAll
 * resets the count. After every report the order-notice manager is refreshed.
 */
package com.baidu.lbs.manager;

import android.content.Context;
import android.content.Intent;

import com.baidu.lbs.commercialism.activity.OrderMsgActivity;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.services.alarm.SoundManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PartRefundOrderManager {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Latest count from onPollingCancelOrderStatus; read by canplayCancelSound and
     * getUndealOrderCount.
     */
    private int partRefundOrderCount = 0;
    private static PartRefundOrderManager partRefundOrderManager = null;

    private PartRefundOrderManager() {
    }

    /**
     * Lazily creates the single instance unless a patch redirect returns one instead.
     */
    public static PartRefundOrderManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5380,
                new Class[0], PartRefundOrderManager.class)) {
            return (PartRefundOrderManager) PatchProxy.accessDispatch(new Object[0], null,
                    changeQuickRedirect, true,
                    5380, new Class[0],
                    PartRefundOrderManager.class);
        }

        if (partRefundOrderManager == null) {
            partRefundOrderManager = new PartRefundOrderManager();
        }
        return partRefundOrderManager;
    }

    public void setmUnDealCancelOrderCount(int count) {
        if (PatchProxy.isSupport(new Object[]{count}, this, changeQuickRedirect, false, 5382,
                new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{count}, this, changeQuickRedirect, false,
                    5382,
                    new Class[]{int.class}, void.class);
            return;
        }

        // Same path as a polling result, so setting the count also alerts and plays sound.
        onPollingCancelOrderStatus(count);
    }

    /**
     * There is no change check, so every positive report shows the alert and plays the sound
     * again, even when the count is unchanged.
     */
    public void onPollingCancelOrderStatus(int count) {
        if (PatchProxy.isSupport(new Object[]{count}, this, changeQuickRedirect, false, 5383,
                new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{count}, this, changeQuickRedirect, false, 5383,
                    new Class[]{int.class}, void.class);
            return;
        }

        if (count > 0) {
            // Alerts before the count is stored; the count is stored before OrderNoticeManager is
            // refreshed, so the refresh runs after getUndealOrderCount returns the new value.
            dealNotify();
        }

        partRefundOrderCount = count;

        dealSound(count);

        OrderNoticeManager.getInstance().refreshOrderNotice();

        // Example: a report of 2 alerts and rings, and a later report of 0 stores 0, plays nothing
        // and hides both the dialog and the notification.
        if (partRefundOrderCount == 0) {
            hideDialogActivity();
            hideNotification();
        }
    }

    /**
     * True while the last reported count is positive.
     */
    public boolean canplayCancelSound() {
        return partRefundOrderCount > 0;
    }

    private void dealSound(int count) {
        if (PatchProxy.isSupport(new Object[]{count}, this, changeQuickRedirect, false, 5384,
                new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{count}, this, changeQuickRedirect, false, 5384,
                    new Class[]{int.class}, void.class);
            return;
        }

        //大于0才播放
        if (count > 0) {
            SoundManager.getInstance().playOrderNoticeRing();
        }
    }

    private void dealNotify() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5385,
                new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5385,
                    new Class[0], void.class);
            return;
        }

        // In the foreground the background notification is cancelled first, so the dialog and the
        // notification never show together from this path.
        if (DeviceInfo.getInstance(DuApp.getAppContext()).isRunningForeground()) { //前台
            SysNoticeManager.cancelOrderNoticeNotification();
            showDialogActivity();
        } else {//后台
            showNotification();
        }
    }

    private void showNotification() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5387,
                new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5387,
                    new Class[0], void.class);
            return;
        }

        // Uses the same message type string "3601" as the dialog extras in showDialogActivity.
        SysNoticeManager.showOrderNoticeNotification("3601",
                "顾客申请部分退款");
    }

    private void hideNotification() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5389,
                new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5389,
                    new Class[0], void.class);
            return;
        }

        SysNoticeManager.cancelOrderNoticeNotification();
    }

    private void showDialogActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5386,
                new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5386,
                    new Class[0], void.class);
            return;
        }

        // The activity is started from the application context, which on Android needs
        // FLAG_ACTIVITY_NEW_TASK; the extras name the dialog's message type and text and the home
        // activity to open next.
        Context context = DuApp.getAppContext();
        Intent intent = new Intent();
        intent.setClass(context, OrderMsgActivity.class);
        intent.putExtra("key_msg_type", "3601");
        intent.putExtra("key_msg_title", "");
        intent.putExtra("key_msg_content", "有顾客申请部分退款，请尽快处理，\n超时将默认同意退款");
        intent.putExtra("key_next_activity_pkg",
                DeviceInfo.getInstance(DuApp.getAppContext()).getAppPkgName());
        intent.putExtra("key_next_activity_name", "com.baidu.lbs.commercialism.HomeActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void hideDialogActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5388,
                new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5388,
                    new Class[0], void.class);
            return;
        }

        // Closes the dialog indirectly through a global event rather than by holding a reference
        // to the activity.
        GlobalEvent.sendMsgOrderCancelDialogHide();
    }

    public int getUndealOrderCount() {
        return partRefundOrderCount;
    }

    /**
     * Resets the count and removes the notification only; a dialog that is already shown is not
     * hidden here.
     */
    public void clearAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5381,
                new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5381,
                    new Class[0], void.class);
            return;
        }

        partRefundOrderCount = 0;
        hideNotification();
    }
}
