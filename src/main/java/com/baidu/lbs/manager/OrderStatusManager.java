/*
 * Keeps the app-wide count of undealt orders and a ring flag, and turns each change in them into
 * listener callbacks, a system notification and either an alarm sound or auto-confirmation. A
 * single shared instance comes from getInstance. processPollingUndealOrder is the main entry;
 * setUndealOrderCount feeds it while keeping the current ring flag. processPollingUndealOrder
 * notifies order listeners through notifyOrderStatusChanged and may start or stop the alarm
 * through processUndealOrderSound and canRealRing. Server-status messages take a separate path
 * from onPollingServerStatus to their own listener list, and clearAll resets the count and stops
 * the timer, the alarm task and the notification.
 */
package com.baidu.lbs.manager;

import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.services.alarm.AlarmHelper;
import com.baidu.lbs.services.offstat.protobuf.ProtobufStatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class OrderStatusManager {

    /**
     * Source codes for an update; in this class only FROM_NOTICE (0) is read, and
     * processPollingUndealOrder compares its orderId argument against it.
     */
    public static final int FROM_NOTICE = 0;
    public static final int FROM_MANUAL = 1;
    public static final int FROM_AUTO = 2;
    /**
     * Patch hook checked by every PatchProxy.isSupport guard below; when it offers no redirect for
     * a method, that method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily by getInstance, with no locking around the null check.
     */
    private static OrderStatusManager mInstance = null;
    private final String TAG = "OrderStatusManager";

    /**
     * Change codes handed to order listeners: INC when the stored count rises, DEC when it falls.
     */
    public static final int ORDER_STATUS_CHANGE_UNDEAL_ORDER_INC = 2;
    public static final int ORDER_STATUS_CHANGE_UNDEAL_ORDER_DEC = 3;

    /**
     * Listener lists; the add methods keep out nulls and duplicates, and notification walks them
     * in insertion order.
     */
    private List<OrderStatusChangeListener> mOrderStatusListeners = new ArrayList<OrderStatusManager.OrderStatusChangeListener>();
    private List<ServerStatusChangeListener> mServerStatusListeners = new ArrayList<OrderStatusManager.ServerStatusChangeListener>();

    /**
     * Last ring flag and count accepted by processPollingUndealOrder; a call acts only when one of
     * them differs from the new values.
     */
    private boolean mIsRing = false;
    private int mUnDealOrderCount = 0;

    private OrderStatusManager() {
    }

    public static OrderStatusManager getInstance() {
        // If a patch redirect handles this method, its result is returned and the body below is
        // skipped; the same guard opens every guarded method here.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5368, new Class[0],
                OrderStatusManager.class)) {
            return (OrderStatusManager) PatchProxy.accessDispatch(new Object[0], null,
                    changeQuickRedirect, true, 5368,
                    new Class[0], OrderStatusManager.class);
        }

        if (mInstance == null) {
            mInstance = new OrderStatusManager();
        }
        return mInstance;
    }

    public interface OrderStatusChangeListener {
        /**
         * Receives ORDER_STATUS_CHANGE_UNDEAL_ORDER_INC or _DEC, not a number of orders, despite
         * the parameter name.
         */
        public void onOrderStatusChanged(int changedOrderCount);
    }

    public interface ServerStatusChangeListener {
        public void onServerStatusChanged(int type, String msg);
    }

    public void onPollingOrderStatus(int undealCount, boolean isRing, String content) {

    }

    public void addOrderStatusListener(OrderStatusChangeListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 5369,
                new Class[]{OrderStatusChangeListener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false,
                    5369,
                    new Class[]{OrderStatusChangeListener.class}, void.class);
            return;
        }

        // contains uses equals, so a listener equal to one already held is not added a second time
        // and is notified once.
        if (listener != null && !mOrderStatusListeners.contains(listener)) {
            mOrderStatusListeners.add(listener);
        }
    }

    public void removeOrderStatusListener(OrderStatusChangeListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 5370,
                new Class[]{OrderStatusChangeListener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false,
                    5370,
                    new Class[]{OrderStatusChangeListener.class}, void.class);
            return;
        }

        // Removing null or a listener that is not held leaves the list unchanged.
        if (listener != null) {
            mOrderStatusListeners.remove(listener);
        }
    }

    public void addServerStatusListener(ServerStatusChangeListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 5371,
                new Class[]{ServerStatusChangeListener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false,
                    5371,
                    new Class[]{ServerStatusChangeListener.class}, void.class);
            return;
        }

        if (listener != null && !mServerStatusListeners.contains(listener)) {
            mServerStatusListeners.add(listener);
        }
    }

    public void removeServerStatusListener(ServerStatusChangeListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 5372,
                new Class[]{ServerStatusChangeListener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false,
                    5372,
                    new Class[]{ServerStatusChangeListener.class}, void.class);
            return;
        }

        if (listener != null) {
            mServerStatusListeners.remove(listener);
        }
    }

    /**
     * Keeps the current mIsRing, so only the count can trigger a change; when orderIdOfUndealCount
     * is 0 the stat callback also fires, with empty pushId and receivedTime and notification type
     * 0.
     */
    public void setUndealOrderCount(int undealOrderCount, int orderIdOfUndealCount) {
        if (PatchProxy.isSupport(new Object[]{undealOrderCount, orderIdOfUndealCount}, this,
                changeQuickRedirect, false, 5373, new Class[]{int.class, int.class}, void.class)) {
            PatchProxy
                    .accessDispatch(new Object[]{undealOrderCount, orderIdOfUndealCount}, this,
                            changeQuickRedirect, false, 5373, new Class[]{int.class, int.class},
                            void.class);
            return;
        }

        processPollingUndealOrder("", undealOrderCount, mIsRing, orderIdOfUndealCount, "", 0);
    }

    public void clearAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5374,
                new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5374,
                    new Class[0], void.class);
            return;
        }

        // mIsRing is left as it is, but with the count at 0 canRealRing returns false until a
        // later update raises the count.
        mUnDealOrderCount = 0;
        TimerScheduleManager.getInstance().stop();
        AlarmHelper.getInstance().stopAlarmTask();
        SysNoticeManager.cancelOrderStatusNotification();
    }

    public int getUndealOrderCount() {
        return mUnDealOrderCount;
    }

    /**
     * Passes the message straight to the server-status listeners, with no stored state and no
     * change check.
     */
    public void onPollingServerStatus(int type, String msg) {
        if (PatchProxy.isSupport(new Object[]{type, msg}, this, changeQuickRedirect, false, 5375,
                new Class[]{int.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{type, msg}, this, changeQuickRedirect, false,
                    5375, new Class[]{int.class, String.class}, void.class);
            return;
        }

        notifyServerStatusChanged(type, msg);
    }

    public void processUndealOrderSound() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5376,
                new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5376,
                    new Class[0], void.class);
            return;
        }

        // Rings only while the ring flag is set and at least one order is undealt; in every other
        // case any running ring is stopped.
        if (canRealRing()) {
            AlarmHelper.getInstance().startAlarmRing(AlarmHelper.AlarmType.ALARM_NEW_ORDER);
        } else {
            AlarmHelper.getInstance().stopAlarmRing();
        }
    }

    /**
     * Applies a polled or pushed undealt count: it reports a stat for notice-sourced calls,
     * updates the stored state, notifies listeners, refreshes the notification, then either
     * auto-confirms or updates the alarm, and finally refreshes manual-confirm data.
     */
    public void processPollingUndealOrder(String pushId, int undealCount, boolean isRing,
            int orderId, String receivedTime, int notificationType) {
        if (PatchProxy
                .isSupport(
                        new Object[]{pushId, undealCount, isRing ? (byte) 1 : (byte) 0, orderId,
                                receivedTime, notificationType},
                        this, changeQuickRedirect, false, 5377,
                        new Class[]{String.class, int.class, boolean.class, int.class, String.class,
                                int.class},
                        void.class)) {
            PatchProxy.accessDispatch(new Object[]{pushId, undealCount,
                    isRing ? (byte) 1 : (byte) 0, orderId, receivedTime, notificationType
            }, this, changeQuickRedirect, false, 5377,
                    new Class[]{String.class, int.class, boolean.class, int.class, String.class,
                            int.class},
                    void.class);
            return;
        }

        // Runs before the state update, so it logs the incoming count and flag next to the
        // previously stored ones. The last value is "0" under auto-receive for a non-supplier or
        // when no ring is due (isRing false or undealCount not above 0), otherwise "1".
        if (orderId == FROM_NOTICE) {
            ProtobufStatUtils.noticeCallback(receivedTime, String.valueOf(notificationType), pushId,
                    String.valueOf(undealCount), isRing ? "1" : "0",
                    "" + mUnDealOrderCount, mIsRing ? "1" : "0",
                    (AutoReceiveStatusManager.getInstance().isAuto()
                            && !LoginManager.getInstance().isSupplier()
                            || (!(isRing && undealCount > 0))) ? "0" : "1");
        }

        // A call with the same count and ring flag does nothing beyond the stat above. A change
        // only in the ring flag still refreshes the notification and the sound, but it sends no
        // listener event.
        if (mIsRing != isRing || mUnDealOrderCount != undealCount) {
            // Example: stored 2, new 3 sets the count to 3 and sends INC; stored 3, new 1 sends
            // DEC.
            if (undealCount > mUnDealOrderCount) {
                mUnDealOrderCount = undealCount;
                notifyOrderStatusChanged(ORDER_STATUS_CHANGE_UNDEAL_ORDER_INC);
            } else if (undealCount < mUnDealOrderCount) {
                mUnDealOrderCount = undealCount;
                notifyOrderStatusChanged(ORDER_STATUS_CHANGE_UNDEAL_ORDER_DEC);
            }

            // The system notification always shows the count after the update and is removed once
            // it reaches 0.
            if (mUnDealOrderCount == 0) {
                SysNoticeManager.cancelOrderStatusNotification();
            } else {
                SysNoticeManager.showOrderStatusNotification(mUnDealOrderCount);
            }

            // The ring flag must be stored before processUndealOrderSound runs, because
            // canRealRing reads the stored field rather than the argument.
            mIsRing = isRing;

            boolean isAuto = AutoReceiveStatusManager.getInstance().isAuto();
            boolean isSupplier = LoginManager.getInstance().isSupplier();
            // Auto-receive without supplier login never rings from here; it starts
            // auto-confirmation, and only for notice-sourced calls, with the pushId as key.
            // Otherwise the alarm follows canRealRing.
            if (isAuto && !isSupplier) {
                if (orderId == FROM_NOTICE) {
                    AutoConfirmManager.getInstance().startConfirm(pushId);
                }
            } else {
                processUndealOrderSound();
            }

            ManualConfirmManager.getInstance().refreshData(pushId);
        }
    }

    private void notifyOrderStatusChanged(int changedOrderCount) {
        if (PatchProxy.isSupport(new Object[]{changedOrderCount}, this, changeQuickRedirect, false,
                5378, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{changedOrderCount}, this, changeQuickRedirect,
                    false, 5378, new Class[]{int.class}, void.class);
            return;
        }

        // Index-based loop over the live list; null entries are skipped.
        for (int i = 0; i < mOrderStatusListeners.size(); i++) {
            OrderStatusChangeListener listener = mOrderStatusListeners.get(i);
            if (listener != null) {
                listener.onOrderStatusChanged(changedOrderCount);
            }
        }
    }

    private void notifyServerStatusChanged(int type, String msg) {
        if (PatchProxy.isSupport(new Object[]{type, msg}, this, changeQuickRedirect, false, 5379,
                new Class[]{int.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{type, msg}, this, changeQuickRedirect, false,
                    5379, new Class[]{int.class, String.class}, void.class);
            return;
        }

        for (int i = 0; i < mServerStatusListeners.size(); i++) {
            ServerStatusChangeListener listener = mServerStatusListeners.get(i);
            if (listener != null) {
                listener.onServerStatusChanged(type, msg);
            }
        }
    }

    /**
     * True only when the stored ring flag is set and the stored count is positive, e.g. ring true
     * and count 0 gives false.
     */
    public boolean canRealRing() {
        return mIsRing && mUnDealOrderCount > 0;
    }
}
