/*
 * Tracks how many customer cancellation requests are still unhandled and drives the alerts for
 * them. Polling code reports the current count to onPollingCancelOrderStatus, directly or through
 * setmUnDealCancelOrderCount. A rise shows a dialog activity when the app is in the foreground, or
 * a system notification otherwise. A positive count keeps the cancel-order alarm ringing, and a
 * drop to zero stops the ring and hides both the dialog and the notification. The stored count is
 * the only state, and each new report is compared against it.
 */
package com.baidu.lbs.manager;

import android.content.Context;
import android.content.Intent;

import com.baidu.lbs.commercialism.activity.OrderMsgActivity;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.services.alarm.AlarmHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CancelOrderManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static CancelOrderManager mInstance;

    private CancelOrderManager() {
    }

    /**
     * Last count reported; only a report that differs from this value triggers any notification,
     * sound or refresh.
     */
    private int mUnDealCancelOrderCount = 0;

    /**
     * In the foreground the pending notification is cancelled before the dialog starts, so that
     * case shows the dialog alone.
     */
    private void dealNotify() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5247, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5247, new Class[0], Void.TYPE);
        } else if (DeviceInfo.getInstance(DuApp.getAppContext()).isRunningForeground()) {
            SysNoticeManager.cancelOrderNoticeNotification();
            showDialogActivity();
        } else {
            showNotification();
        }
    }

    private void dealSound(int unDealCancelOrderCount) {
        if (PatchProxy.isSupport(new Object[]{new Integer(unDealCancelOrderCount)}, this, changeQuickRedirect, false, 5246, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(unDealCancelOrderCount)}, this, changeQuickRedirect, false, 5246, new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (unDealCancelOrderCount > 0) {
            // Reached on every change to a positive count, including drops such as 3 to 2, so
            // startAlarmRing is called again while any request remains.
            AlarmHelper.getInstance().startAlarmRing(AlarmHelper.AlarmType.ALARM_CANCEL_ORDER);
        } else {
            AlarmHelper.getInstance().stopAlarmRing();
        }
    }

    public static CancelOrderManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5242, new Class[0], CancelOrderManager.class)) {
            return (CancelOrderManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5242, new Class[0], CancelOrderManager.class);
        }
        if (mInstance == null) {
            mInstance = new CancelOrderManager();
        }
        return mInstance;
    }

    private void hideDialogActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5250, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5250, new Class[0], Void.TYPE);
        } else {
            GlobalEvent.sendMsgOrderCancelDialogHide();
        }
    }

    private void hideNotification() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5251, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5251, new Class[0], Void.TYPE);
        } else {
            SysNoticeManager.cancelOrderNoticeNotification();
        }
    }

    private void showDialogActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5248, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5248, new Class[0], Void.TYPE);
            return;
        }
        Context context = DuApp.getAppContext();
        Intent intent = new Intent();
        intent.setClass(context, OrderMsgActivity.class);
        // Uses the same message type as showNotification; the extras also name HomeActivity in
        // this app's package as the screen to open next.
        intent.putExtra("key_msg_type", "3411");
        intent.putExtra("key_msg_title", "");
        intent.putExtra("key_msg_content", "有顾客申请取消订单，请尽快处理，\n避免餐品损失~");
        intent.putExtra("key_next_activity_pkg", DeviceInfo.getInstance(DuApp.getAppContext()).getAppPkgName());
        intent.putExtra("key_next_activity_name", "com.baidu.lbs.commercialism.HomeActivity");
        // The activity is started from the application context rather than an activity, which
        // Android only allows with FLAG_ACTIVITY_NEW_TASK set.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void showNotification() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5249, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5249, new Class[0], Void.TYPE);
        } else {
            SysNoticeManager.showOrderNoticeNotification("3411", "顾客申请取消订单");
        }
    }

    public boolean canplayCancelSound() {
        // True while at least one reported cancellation is unhandled.
        return mUnDealCancelOrderCount > 0;
    }

    public void clearAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5243, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5243, new Class[0], Void.TYPE);
            return;
        }
        // Only the notification is hidden here; the alarm and any open dialog are left as they
        // are. With the count at zero, the next poll that reports the old nonzero count counts as
        // a rise and alerts again: 2, then clearAll, then 2 notifies once more.
        mUnDealCancelOrderCount = 0;
        hideNotification();
    }

    public int getUndealOrderCount() {
        return mUnDealCancelOrderCount;
    }

    public void onPollingCancelOrderStatus(int cancelCount) {
        if (PatchProxy.isSupport(new Object[]{new Integer(cancelCount)}, this, changeQuickRedirect, false, 5245, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(cancelCount)}, this, changeQuickRedirect, false, 5245, new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (mUnDealCancelOrderCount != cancelCount) {
            if (mUnDealCancelOrderCount < cancelCount) {
                dealNotify();
            }
            mUnDealCancelOrderCount = cancelCount;
            dealSound(cancelCount);
            OrderNoticeManager.getInstance().refreshOrderNotice();

            if (mUnDealCancelOrderCount == 0) {
                hideDialogActivity();
                hideNotification();
            }
        }

    }

    public void setmUnDealCancelOrderCount(int mUnDealCancelOrderCount) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mUnDealCancelOrderCount)}, this, changeQuickRedirect, false, 5244, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(mUnDealCancelOrderCount)}, this, changeQuickRedirect, false, 5244, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Goes through the polling path so that a direct set gets the same alerts; setting the
            // current value changes nothing.
            onPollingCancelOrderStatus(mUnDealCancelOrderCount);
        }
    }

}
