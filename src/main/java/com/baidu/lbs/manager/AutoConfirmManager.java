/*
 * Fetches new orders in the background and hands each returned order to AutoConfirmTaskManager for
 * automatic confirmation. A lazily created singleton holds that task manager, which init obtains
 * once from its own singleton. startConfirm reports the request and its outcome through
 * ProtobufStatUtils under the caller's logId, queues the orders, starts the queued tasks and
 * updates the unhandled-order count in OrderStatusManager. On either failure path no tasks are
 * queued and that count is set to 0.
 */
package com.baidu.lbs.manager;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.http.NoNeedCallback;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.OrderList;
import com.baidu.lbs.services.offstat.protobuf.ProtobufStatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AutoConfirmManager {
    private static final String TAG = "AutoConfirmManager";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on the first getInstance call and reused after that; the null check has no locking
     * around it.
     */
    private static AutoConfirmManager mInstance;
    /**
     * Every order from a successful fetch is queued on this task manager before startTask is
     * called.
     */
    AutoConfirmTaskManager mAutoConfirmTaskManager;

    private AutoConfirmManager() {
        init();
    }

    public static AutoConfirmManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5169, new Class[0], AutoConfirmManager.class)) {
            return (AutoConfirmManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5169, new Class[0], AutoConfirmManager.class);
        } else {
            if (mInstance == null) {
                mInstance = new AutoConfirmManager();
            }
            return mInstance;
        }
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5170, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5170, new Class[0], Void.TYPE);
        } else {
            mAutoConfirmTaskManager = AutoConfirmTaskManager.getInstance();
        }
    }

    /**
     * logId ties together the stat events for one fetch: the list request, its callback and the
     * tasks started through startTask.
     */
    public void startConfirm(final String logId) {
        if (PatchProxy.isSupport(new Object[]{logId}, this, changeQuickRedirect, false, 5171, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{logId}, this, changeQuickRedirect, false, 5171, new Class[]{String.class}, Void.TYPE);
        } else {
            ProtobufStatUtils.requestNewOrderlist(logId);
            NetInterface.getNewOrderListBg(1, new NetCallback<OrderList>() {
                @Override
                public void onRequestSuccess(int statusCode, String message, OrderList result) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), message, result}, this, changeQuickRedirect, false, 5166, new Class[]{Integer.TYPE, String.class, OrderList.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), message, result}, this, changeQuickRedirect, false, 5166, new Class[]{Integer.TYPE, String.class, OrderList.class}, Void.TYPE);
                    } else {
                        // Collects one entry per order for the stat report. An order without
                        // order_basic contributes a placeholder text, so a reply with three
                        // orders, one lacking basic info, still reports three entries.
                        List<String> getOrderIdList = new ArrayList<>();
                        if (!(result == null || result.order_list == null)) {
                            for (OrderInfo info : result.order_list) {
                                if (info.order_basic != null) {
                                    getOrderIdList.add(info.order_basic.order_id);
                                } else {
                                    getOrderIdList.add("order_basic is null");
                                }
                            }
                        }
                        // The list is reported before any task is queued, with the HTTP status
                        // passed as text.
                        ProtobufStatUtils.newOrderlistCallback(logId, getOrderIdList, String.valueOf(statusCode));
                        // Orders are queued in the order the server returned them. startTask runs
                        // even when nothing was added, for example when the result or its
                        // order_list is null.
                        if (!(result == null || result.order_list == null)) {
                            for (int i = 0; i < result.order_list.length; i++) {
                                mAutoConfirmTaskManager.addTask(result.order_list[i]);
                            }
                        }
                        mAutoConfirmTaskManager.startTask(logId);
                        if (result != null) {
                            // The count comes from the server's order_count rather than from the
                            // array length. A null result leaves the count unchanged on this path.
                            OrderStatusManager.getInstance().setUndealOrderCount(result.order_count, 2);
                        }
                        // The order_arrive event is sent after every successful fetch, including
                        // an empty one.
                        NetInterface.logReport("order_arrive", null, new NoNeedCallback());
                    }
                }

                @Override
                public void onRequestFailure(int statusCode, String message, OrderList result) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), message, result}, this, changeQuickRedirect, false, 5167, new Class[]{Integer.TYPE, String.class, OrderList.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), message, result}, this, changeQuickRedirect, false, 5167, new Class[]{Integer.TYPE, String.class, OrderList.class}, Void.TYPE);
                        return;
                    }
                    // No order ids are reported. The count is forced to 0, so a failed fetch
                    // replaces any earlier count instead of keeping it.
                    ProtobufStatUtils.newOrderlistCallback(logId, null, String.valueOf(statusCode));
                    OrderStatusManager.getInstance().setUndealOrderCount(0, 2);
                }

                @Override
                public void onCallFailure(Call call, IOException e) {
                    if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 5168, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 5168, new Class[]{Call.class, IOException.class}, Void.TYPE);
                        return;
                    }
                    // A transport failure has no HTTP status, so the fixed text -505 is reported
                    // in its place; otherwise it is handled like a request failure.
                    ProtobufStatUtils.newOrderlistCallback(logId, null, "-505");
                    OrderStatusManager.getInstance().setUndealOrderCount(0, 2);
                }
            });
        }
    }
}
