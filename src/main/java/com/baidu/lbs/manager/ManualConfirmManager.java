/*
 * Keeps an in-memory, paged list of orders awaiting manual confirmation and tells registered
 * listeners when it changes. refreshData fetches page 1 and replaces the list, while loadData
 * fetches page mCurPage + 1 and appends to it. Both copy the order count, the auto-confirm number
 * and price, and the is_can_use_zhongbao flag into the single shared OrderInfoWrapper, then pass
 * the response state to notifyOrderDataUpdate. Callers read that wrapper through getOrderInfo and
 * drop single orders with removeOrder. While mCurPage is still 0, the first loadData asks for page
 * 1.
 */
package com.baidu.lbs.manager;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.http.NoNeedCallback;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.OrderInfoAutoConfirm;
import com.baidu.lbs.net.type.OrderList;
import com.baidu.lbs.services.offstat.protobuf.ProtobufStatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ManualConfirmManager {

    /**
     * Checked by every method's PatchProxy.isSupport call; when a redirect is reported for that
     * method's number, accessDispatch runs instead and the rest of the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily by getInstance and then reused, since it is held in a static field.
     */
    private static ManualConfirmManager instance = null;
    /**
     * The one wrapper handed to every caller of getOrderInfo; the network callbacks change its
     * fields in place rather than replacing it, so a reference a listener holds stays current.
     */
    OrderInfoWrapper mOrderInfoWrapper = new OrderInfoWrapper(this);
    /**
     * Last page loaded successfully: starts at 0, is set to 1 by a refresh success and goes up by
     * one on each loadData success, while failures leave it unchanged.
     */
    int mCurPage;

    /**
     * Listeners are called in the order they were added; addManualOrderUpdateListener keeps nulls
     * and duplicates out.
     */
    private List<ManualOrderUpdateListener> mManualOrderUpdateListeners = new ArrayList<>();

    /**
     * Mutable holder of the current list state; the constructor starts it with an empty list, a
     * fresh auto-confirm record and both ints at 0, which is what getOrderInfo returns before any
     * load succeeds.
     */
    public class OrderInfoWrapper {

        ManualConfirmManager manager;

        public OrderInfoWrapper(ManualConfirmManager manager) {
            super();
            this.manager = manager;
            orderInfos = new ArrayList<>();
            orderInfoAutoConfirm = new OrderInfoAutoConfirm();
            is_can_use_zhongbao = 0;
            undealOrderCount = 0;
        }

        public List<OrderInfo> orderInfos;

        public OrderInfoAutoConfirm orderInfoAutoConfirm;
        // 标记订单是否可使用中包
        public int is_can_use_zhongbao;

        /**
         * Taken from order_count of the latest successful response, not from orderInfos.size(); it
         * is reset to 0 first, so a null result or a count of 0 or less leaves 0.
         */
        public int undealOrderCount;

    }

    private ManualConfirmManager() {
    }

    /**
     * A PatchProxy redirect takes precedence; otherwise the single instance is built on the first
     * call and returned on every later one.
     */
    public static ManualConfirmManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5304, new Class[0], ManualConfirmManager.class)) {
            return (ManualConfirmManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5304, new Class[0], ManualConfirmManager.class);
        }

        if (null == instance) {
            instance = new ManualConfirmManager();
        }
        return instance;
    }

    /**
     * 通知订单信息更新
     * @param status
     */
    final void notifyOrderDataUpdate(int status) {
        if (PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, false, 5310, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{status}, this, changeQuickRedirect, false, 5310, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        // The response state is passed through unchanged, so listeners get the server's code on
        // success and on request failure alike; listeners must not add or remove themselves inside
        // the callback, because this list is iterated directly.
        for (ManualOrderUpdateListener listener : mManualOrderUpdateListeners) {
            listener.notifyOrderDataUpdate(status);
        }
    }

    public void addManualOrderUpdateListener(ManualOrderUpdateListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 5305, new Class[]{ManualOrderUpdateListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 5305, new Class[]{ManualOrderUpdateListener.class}, Void.TYPE);
            return;
        }

        // Null and already registered listeners are ignored, so registering twice still gives one
        // callback per update.
        if (listener != null && !mManualOrderUpdateListeners.contains(listener)) {
            mManualOrderUpdateListeners.add(listener);
        }
    }

    public OrderInfoWrapper getOrderInfo() {
        // Returns the live wrapper, not a copy, so later loads and removeOrder change what the
        // caller holds.
        return mOrderInfoWrapper;
    }

    /**
     * 加载下一页订单列表
     */
    public void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5308, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5308, new Class[0], Void.TYPE);
            return;
        }
        // Asks for the page after the last one loaded, e.g. mCurPage 2 requests page 3; the
        // counter moves only in the success callback.
        NetInterface.getNewOrderList(mCurPage + 1, new NetCallback<OrderList>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRequestSuccess(int state, String description, OrderList results) {
                if (PatchProxy.isSupport(new Object[]{state, description, results}, this, changeQuickRedirect, false, 5301, new Class[]{Integer.TYPE, String.class, OrderList.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{state, description, results}, this, changeQuickRedirect, false, 5301, new Class[]{Integer.TYPE, String.class, OrderList.class}, Void.TYPE);
                    return;
                }

                // The counter advances before results is checked, so even a null body counts as a
                // loaded page.
                mCurPage++;
                // Auto-confirm fields and the count are cleared first so a response without them
                // keeps no stale values; orderInfos is not cleared, because this page is appended
                // to earlier ones.
                mOrderInfoWrapper.orderInfoAutoConfirm.orderNum = "";
                mOrderInfoWrapper.orderInfoAutoConfirm.orderPrice = "";
                mOrderInfoWrapper.undealOrderCount = 0;
                // order_list is read only when order_count is positive; with a count of 0 the list
                // is skipped whatever it holds.
                if (results != null && results.order_count > 0) {
                    mOrderInfoWrapper.undealOrderCount = results.order_count;
                    for (OrderInfo orderInfo : results.order_list) {
                        mOrderInfoWrapper.orderInfos.add(orderInfo);
                    }
                }
                if (results != null && results.auto_confirm_order_info != null) {
                    mOrderInfoWrapper.orderInfoAutoConfirm.orderNum = results.auto_confirm_order_info.orderNum;
                    mOrderInfoWrapper.orderInfoAutoConfirm.orderPrice = results.auto_confirm_order_info.orderPrice;
                }
                // With a null result the flag keeps its previous value.
                if (results != null) {
                    mOrderInfoWrapper.is_can_use_zhongbao = results.is_can_use_zhongbao;
                }
                notifyOrderDataUpdate(state);

                NetInterface.logReport("order_arrive", null, new NoNeedCallback());

            }

            @Override
            public void onRequestFailure(int state, String description, OrderList results) {
                if (PatchProxy.isSupport(new Object[]{state, description, results}, this, changeQuickRedirect, false, 5302, new Class[]{Integer.TYPE, String.class, OrderList.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{state, description, results}, this, changeQuickRedirect, false, 5302, new Class[]{Integer.TYPE, String.class, OrderList.class}, Void.TYPE);
                    return;
                }

                // Base handling runs, then listeners get the failure state; the wrapper and
                // mCurPage stay as they were.
                super.onRequestFailure(state, description, results);
                notifyOrderDataUpdate(state);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 5303, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 5303, new Class[]{Call.class, IOException.class}, Void.TYPE);
                } else {
                    // A transport failure goes only to the base callback; listeners are not
                    // notified in this case.
                    super.onFailure(call, e);
                }

            }
        });
    }

    /**
     * 重新加载第一页订单列表
     */
    public void refreshData(final String logId) {
        if (PatchProxy.isSupport(new Object[]{logId}, this, changeQuickRedirect, false, 5307, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{logId}, this, changeQuickRedirect, false, 5307, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The request is recorded under logId before it is sent, so each outcome below can report
        // against the same id.
        ProtobufStatUtils.requestNewOrderlist(logId);
        // Always page 1; on success the list is replaced rather than appended.
        NetInterface.getNewOrderList(1, new NetCallback<OrderList>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRequestSuccess(int state, String description, OrderList results) {
                if (PatchProxy.isSupport(new Object[]{state, description, results}, this, changeQuickRedirect, false, 5298, new Class[]{Integer.TYPE, String.class, OrderList.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{state, description, results}, this, changeQuickRedirect, false, 5298, new Class[]{Integer.TYPE, String.class, OrderList.class}, Void.TYPE);
                    return;
                }

                // Ids for the stats callback; an order without order_basic adds a fixed
                // placeholder string, so the list still has one entry per returned order.
                ArrayList<String> orderIdList = new ArrayList<>();
                // Set to 1, not 0, because page 1 is now loaded; the next loadData asks for page
                // 2.
                mCurPage = 1;
                // Cleared before the new page is added, so orders from earlier pages do not
                // survive a refresh.
                mOrderInfoWrapper.orderInfos.clear();
                mOrderInfoWrapper.orderInfoAutoConfirm.orderNum = "";
                mOrderInfoWrapper.orderInfoAutoConfirm.orderPrice = "";
                mOrderInfoWrapper.undealOrderCount = 0;
                if (results != null && results.order_count > 0) {
                    mOrderInfoWrapper.undealOrderCount = results.order_count;
                    for (OrderInfo orderInfo : results.order_list) {
                        mOrderInfoWrapper.orderInfos.add(orderInfo);
                        orderIdList.add(orderInfo.order_basic == null ? "order_basic is null" : orderInfo.order_basic.order_id);
                    }
                }
                if (results != null && results.auto_confirm_order_info != null) {
                    mOrderInfoWrapper.orderInfoAutoConfirm.orderNum = results.auto_confirm_order_info.orderNum;
                    mOrderInfoWrapper.orderInfoAutoConfirm.orderPrice = results.auto_confirm_order_info.orderPrice;
                }
                if (results != null) {
                    mOrderInfoWrapper.is_can_use_zhongbao = results.is_can_use_zhongbao;
                    // 通知模块，收到新的订单列表
                    OrderStatusManager.getInstance().setUndealOrderCount(results.order_count, 1);
                }
                notifyOrderDataUpdate(state);
                // Sent after listeners are notified, with the state as text; when no orders came
                // back, an empty id list is sent.
                ProtobufStatUtils.newOrderlistCallback(logId, orderIdList, String.valueOf(state));
                //订单到达上报只是打点
                NetInterface.logReport("order_arrive", null, new NoNeedCallback());

            }

            @Override
            public void onRequestFailure(int state, String description, OrderList results) {
                if (PatchProxy.isSupport(new Object[]{state, description, results}, this, changeQuickRedirect, false, 5299, new Class[]{Integer.TYPE, String.class, OrderList.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{state, description, results}, this, changeQuickRedirect, false, 5299, new Class[]{Integer.TYPE, String.class, OrderList.class}, Void.TYPE);
                    return;
                }

                super.onRequestFailure(state, description, results);
                // Failure reports null instead of an id list, alongside the server's state.
                ProtobufStatUtils.newOrderlistCallback(logId, null, String.valueOf(state));
                notifyOrderDataUpdate(state);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 5300, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 5300, new Class[]{Call.class, IOException.class}, Void.TYPE);
                    return;
                }

                // Unlike the other two outcomes, listeners are not notified here; only the stats
                // record is written.
                super.onFailure(call, e);
                //请求失败状态码为-505
                ProtobufStatUtils.newOrderlistCallback(logId, null, "-505");
            }
        });
    }

    public void removeManualOrderUpdateListener(ManualOrderUpdateListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 5306, new Class[]{ManualOrderUpdateListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 5306, new Class[]{ManualOrderUpdateListener.class}, Void.TYPE);
            return;
        }

        // Removing a null or unregistered listener does nothing.
        if (listener != null && mManualOrderUpdateListeners.contains(listener)) {
            mManualOrderUpdateListeners.remove(listener);
        }
    }

    public void removeOrder(OrderInfo order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, 5309, new Class[]{OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, 5309, new Class[]{OrderInfo.class}, Void.TYPE);
            return;
        }

        if (mOrderInfoWrapper.orderInfos.isEmpty()) {
            return;
        }

        // Matches by order_id rather than by object identity, so a different OrderInfo for the
        // same order removes the stored one; stored entries without order_basic are skipped, while
        // the argument itself must carry order_basic and an order_id.
        for (OrderInfo orderInfo : mOrderInfoWrapper.orderInfos) {
            if (orderInfo.order_basic != null && order.order_basic.order_id.equals(orderInfo.order_basic.order_id)) {
                // Only the first match is removed, and the break right after it ends the loop
                // before iteration resumes; listeners are not notified and undealOrderCount is not
                // lowered, so the count can exceed orderInfos.size() afterwards.
                mOrderInfoWrapper.orderInfos.remove(orderInfo);
                break;
            }
        }
    }

    /**
     * Receives the state of the response that caused the update, on success and on request
     * failure.
     */
    public interface ManualOrderUpdateListener {

        void notifyOrderDataUpdate(int status);
    }
}
