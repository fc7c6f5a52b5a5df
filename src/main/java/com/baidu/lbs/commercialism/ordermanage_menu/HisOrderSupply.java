/*
 * Loads pages of historical orders over the network, gathers them in mHisOrder and reports each
 * result to the registered HisOrderListener instances. getHisOrder records the requested page and
 * sends the request with the last seen md5. The anonymous callback merges the response and updates
 * mCanLoadMore and mOrderMd5. Success, request failure and network failure all end in
 * onHisOrderDone, which hands listeners a fresh copy of the gathered list with the count, total
 * price, error details and whether more pages remain.
 */
package com.baidu.lbs.commercialism.ordermanage_menu;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.OrderList;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.apache.http.conn.HttpHostConnectException;

public class HisOrderSupply {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays true until the gathered list reaches the server's order_count, and each getHisOrder
     * call sets it back to true.
     */
    boolean mCanLoadMore = true;
    List<OrderInfo> mHisOrder = new ArrayList();
    /**
     * Fingerprint of the last response. It is sent with the next request and compared against the
     * next response to skip merging identical data.
     */
    String mOrderMd5;
    /**
     * The page requested last. When a response has changed, page 1 makes it replace the list
     * instead of being appended.
     */
    int mPageNo = 1;
    private List<HisOrderListener> mListeners = new ArrayList();
    private NetCallback<OrderList> mHisOrderListCallback = new NetCallback<OrderList>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onCallFailure(Call call, IOException e) {
            if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 2269, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 2269, new Class[]{Call.class, IOException.class}, Void.TYPE);
                return;
            }
            // Connection-refused errors reach listeners without a popup. Other IO errors show a
            // reason message first.
            if (!(e instanceof HttpHostConnectException)) {
                AlertMessage.show(Util.netExceptionReason(e));
            }
            // A network failure reports zero orders, an empty price and errorId -1, and leaves
            // mHisOrder and mCanLoadMore as they were.
            HisOrderSupply.this.onHisOrderDone(0, "", -1, "");
        }

        public void onRequestFailure(int errorId, String errorMsg, OrderList responseData) {
            if (PatchProxy.isSupport(new Object[]{new Integer(errorId), errorMsg, responseData}, this, changeQuickRedirect, false, 2271, new Class[]{Integer.TYPE, String.class, OrderList.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(errorId), errorMsg, responseData}, this, changeQuickRedirect, false, 2271, new Class[]{Integer.TYPE, String.class, OrderList.class}, Void.TYPE);
                return;
            }
            super.onRequestFailure(errorId, errorMsg, responseData);
            // A server-reported failure passes the server's errorId and message through, with a
            // zero count.
            HisOrderSupply.this.onHisOrderDone(0, "", errorId, errorMsg);
        }

        public void onRequestSuccess(int errorId, String errorMsg, OrderList responseData) {
            if (PatchProxy.isSupport(new Object[]{new Integer(errorId), errorMsg, responseData}, this, changeQuickRedirect, false, 2270, new Class[]{Integer.TYPE, String.class, OrderList.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(errorId), errorMsg, responseData}, this, changeQuickRedirect, false, 2270, new Class[]{Integer.TYPE, String.class, OrderList.class}, Void.TYPE);
            } else if (responseData == null) {
                // A success without a body is reported like a failure, with zero count and an
                // empty price.
                HisOrderSupply.this.onHisOrderDone(0, "", errorId, errorMsg);
            } else {
                // An unchanged md5 means the order list is the same as last time, so it is not merged again
                if (!(HisOrderSupply.this.mOrderMd5 != null && HisOrderSupply.this.mOrderMd5.equals(responseData.order_md5))) {
                    // Example: with a changed md5, page 1 drops the old orders and keeps its 20
                    // new ones. A following page 2 of 20 then grows the list to 40.
                    if (HisOrderSupply.this.mPageNo == 1) {
                        HisOrderSupply.this.mHisOrder.clear();
                    }
                    if (responseData.order_list != null) {
                        for (int i = 0; i < responseData.order_list.length; i++) {
                            HisOrderSupply.this.mHisOrder.add(responseData.order_list[i]);
                        }
                    }
                }
                // With order_count 45, two pages of 20 keep paging on, and a third page of 5
                // reaching 45 turns it off. This check also runs when the md5 matched and nothing
                // was merged.
                if (HisOrderSupply.this.mHisOrder.size() >= responseData.order_count) {
                    HisOrderSupply.this.mCanLoadMore = false;
                }
                // The md5 is stored only after the comparison above, so that comparison always
                // uses the previous response's md5.
                HisOrderSupply.this.mOrderMd5 = responseData.order_md5;
                HisOrderSupply.this.onHisOrderDone(responseData.order_count, responseData.total_price, errorId, errorMsg);
            }
        }
    };

    final void onHisOrderDone(int orderCount, String totalPrice, int errorId, String errorMsg) {
        if (PatchProxy.isSupport(new Object[]{new Integer(orderCount), totalPrice, new Integer(errorId), errorMsg}, this, changeQuickRedirect, false, 2275, new Class[]{Integer.TYPE, String.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(orderCount), totalPrice, new Integer(errorId), errorMsg}, this, changeQuickRedirect, false, 2275, new Class[]{Integer.TYPE, String.class, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // Listeners get a new list holding the same OrderInfo objects, so adding or removing
        // entries through it does not change mHisOrder.
        List<OrderInfo> tmpOrderList = new ArrayList<>();
        tmpOrderList.addAll(this.mHisOrder);
        for (int i = 0; i < this.mListeners.size(); i++) {
            HisOrderListener listener = (HisOrderListener) this.mListeners.get(i);
            if (listener != null) {
                listener.onHisOrderDone(tmpOrderList, orderCount, totalPrice, errorId, errorMsg, this.mCanLoadMore);
            }
        }
    }

    public void addListener(HisOrderListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 2273, new Class[]{HisOrderListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 2273, new Class[]{HisOrderListener.class}, Void.TYPE);
        } else if (listener != null && !this.mListeners.contains(listener)) {
            // Null listeners and duplicates are ignored, so each listener is called at most once
            // per result.
            this.mListeners.add(listener);
        }
    }

    public void getHisOrder(String status, String openTimeBegin, int line, String startDate, String endDate, String orderColumn, String order, String kword) {
        if (PatchProxy.isSupport(new Object[]{status, openTimeBegin, new Integer(line), startDate, endDate, orderColumn, order, kword}, this, changeQuickRedirect, false, 2272, new Class[]{String.class, String.class, Integer.TYPE, String.class, String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{status, openTimeBegin, new Integer(line), startDate, endDate, orderColumn, order, kword}, this, changeQuickRedirect, false, 2272, new Class[]{String.class, String.class, Integer.TYPE, String.class, String.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // Reset before the request so a new query can page again. The response may turn it back
        // off.
        this.mCanLoadMore = true;
        this.mPageNo = line;
        // The stored md5 goes out with the request, and the result arrives later through
        // mHisOrderListCallback.
        NetInterface.getHisOrderList(status, openTimeBegin, line, startDate, endDate, orderColumn, order, kword, this.mOrderMd5, this.mHisOrderListCallback, "ManageOrderFragment");
    }

    public void removeListener(HisOrderListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 2274, new Class[]{HisOrderListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 2274, new Class[]{HisOrderListener.class}, Void.TYPE);
        } else if (listener != null && this.mListeners.contains(listener)) {
            // Removing a listener that was never added does nothing.
            this.mListeners.remove(listener);
        }
    }

    /**
     * Receives each result. canLoadMore is false once the gathered list has reached order_count.
     */
    public interface HisOrderListener {
        void onHisOrderDone(List<OrderInfo> orderList, int orderCount, String totalPrice, int errorId, String errorMsg, boolean canLoadMore);
    }
}
