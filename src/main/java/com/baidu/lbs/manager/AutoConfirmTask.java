/*
 * Wraps one order for automatic confirmation. start requires a connected Bluetooth printer and
 * either the screen being on or Constant.isJihe() being true. When both hold, it asks the server
 * to confirm the order and, if the printer is still connected afterwards, prints it. The outcome
 * goes to the listener given at construction, as success or as failure with a reason code, and
 * each step is reported through ProtobufStatUtils under the caller's logId. Two tasks are equal
 * when their orders carry the same non-null order id.
 */
package com.baidu.lbs.manager;

import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.print.printer.PrinterUtils;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.services.offstat.protobuf.ProtobufStatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

public class AutoConfirmTask {
    private static final String TAG = "AutoConfirmTask";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set right after the confirm request is issued and cleared in each of its three callbacks.
     * The early failure paths in start leave it false.
     */
    boolean mIsRunning = false;
    OrderInfo mOrderInfo;
    /**
     * May be null; both notify methods then do nothing.
     */
    private AutoConfirmTaskListener mListener;

    public AutoConfirmTask(OrderInfo orderInfo, AutoConfirmTaskListener listener) {
        mOrderInfo = orderInfo;
        mListener = listener;
    }

    /**
     * Codes passed from start: "1" means the screen is off and isJihe is false, "2" means no
     * printer connection before confirming, "3" means the confirm request failed or could not be
     * sent, and "4" means the order was confirmed but the printer was disconnected before
     * printing.
     */
    final void notifyExecFail(String reasonCode) {
        if (PatchProxy.isSupport(new Object[]{reasonCode}, this, changeQuickRedirect, false, 5177, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{reasonCode}, this, changeQuickRedirect, false, 5177, new Class[]{String.class}, Void.TYPE);
        } else if (mListener != null) {
            mListener.onExecFail(this, mOrderInfo, reasonCode);
        }
    }

    final void notifyExecSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5176, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5176, new Class[0], Void.TYPE);
        } else if (mListener != null) {
            mListener.onExecSuccess(this);
        }
    }

    /**
     * Only the order id is compared, so tasks built from different OrderInfo objects for the same
     * id match. A missing order, order_basic or id on either side gives false, so a task that
     * lacks an id does not even equal itself.
     */
    public boolean equals(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 5178, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, 5178, new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        } else if (!(obj instanceof AutoConfirmTask)) {
            return false;
        } else {
            OrderInfo oi = ((AutoConfirmTask) obj).getOrderInfo();
            if (oi == null || mOrderInfo == null || oi.order_basic == null || mOrderInfo.order_basic == null || oi.order_basic.order_id == null || !oi.order_basic.order_id.equals(mOrderInfo.order_basic.order_id)) {
                return false;
            }
            return true;
        }
    }

    public OrderInfo getOrderInfo() {
        return mOrderInfo;
    }

    public boolean isRunning() {
        return mIsRunning;
    }

    /**
     * If mOrderInfo or its order_basic is null, only the request stat is sent and the listener is
     * never called for this task.
     */
    public void start(final String logId) {
        if (PatchProxy.isSupport(new Object[]{logId}, this, changeQuickRedirect, false, 5175, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{logId}, this, changeQuickRedirect, false, 5175, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The nested conditional yields a null id when either the order or its basic info is
        // missing, which keeps this stat call from dereferencing null.
        ProtobufStatUtils.requestAutoConfirmOrder(logId, mOrderInfo == null ? null : mOrderInfo.order_basic == null ? null : mOrderInfo.order_basic.order_id);
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            // The printer is checked before anything is sent. When it is disconnected, the server
            // is never asked to confirm.
            if (!PrinterUtils.isBlueToothConnected()) {
                notifyExecFail("2");
            } else if (ScreenManager.getInstance().isScreenOn() || Constant.isJihe()) {
                NetInterface.confirmOrder(mOrderInfo.order_basic.order_id, true, new NetCallback<Void>() {
                    public void onRequestSuccess(int statusCode, String message, Void result) {
                        if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), message, result}, this, changeQuickRedirect, false, 5172, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), message, result}, this, changeQuickRedirect, false, 5172, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
                            return;
                        }
                        mIsRunning = false;
                        // A server success is reported before the printer is checked again, so the
                        // stat shows the confirmation even when printing cannot follow.
                        ProtobufStatUtils.autoConfirmOrderCallback(logId, mOrderInfo.order_basic.order_id, "1", String.valueOf(statusCode));
                        // The connection is checked a second time because it can drop while the
                        // request is pending; in that case the order stays confirmed but reason
                        // "4" is reported.
                        if (PrinterUtils.isBlueToothConnected()) {
                            // Prints with the shop info from LoginManager, and success is reported
                            // only after print has been called.
                            PrinterUtils.print(AutoConfirmTask.this.mOrderInfo, LoginManager.getInstance().getShopInfo());
                            notifyExecSuccess();
                            return;
                        }
                        notifyExecFail("4");
                    }

                    public void onRequestFailure(int statusCode, String message, Void result) {
                        if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), message, result}, this, changeQuickRedirect, false, 5173, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), message, result}, this, changeQuickRedirect, false, 5173, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
                            return;
                        }
                        ProtobufStatUtils.autoConfirmOrderCallback(logId, mOrderInfo.order_basic.order_id, "1", String.valueOf(statusCode));
                        mIsRunning = false;
                        notifyExecFail("3");
                    }

                    public void onCallFailure(Call call, IOException e) {
                        if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 5174, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 5174, new Class[]{Call.class, IOException.class}, Void.TYPE);
                            return;
                        }
                        // Same as onRequestFailure, except that a transport failure has no HTTP
                        // status and reports the fixed text -505.
                        ProtobufStatUtils.autoConfirmOrderCallback(logId, mOrderInfo.order_basic.order_id, "1", "-505");
                        mIsRunning = false;
                        notifyExecFail("3");
                    }
                });
                // Marks the task as running once the request has been handed to NetInterface.
                mIsRunning = true;
            } else {
                notifyExecFail("1");
            }
        }
    }

    /**
     * When a start passes the null checks, either a failure with its code or a success is
     * reported. On the network path this happens only after the confirm callback arrives.
     */
    public interface AutoConfirmTaskListener {
        void onExecFail(AutoConfirmTask task, OrderInfo orderInfo, String reasonCode);

        void onExecSuccess(AutoConfirmTask task);
    }
}
