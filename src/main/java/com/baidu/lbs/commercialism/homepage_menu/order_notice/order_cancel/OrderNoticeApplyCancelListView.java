/*
 * Lists orders fetched from NetInterface.getApplyCancelList, reusing its parent's empty-state
 * drawable and its style of unpacking OrderList responses. It builds its own adapter and click
 * handler, so tapping a card opens OrderDetailActivity tagged "applycancel" and also passes the
 * order's apply_cancel_status. Parsing a response's total also stores order_count in the shared
 * CancelOrderManager singleton, so that count is refreshed by each parsed page. As in the parent,
 * each patchable method first defers to a Robust patch when one is installed.
 */
package com.baidu.lbs.commercialism.homepage_menu.order_notice.order_cancel;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.lbs.commercialism.OrderDetailActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.adapter.OrderSimpleCardAdapter;
import com.baidu.lbs.commercialism.homepage_menu.order_notice.order_book.OrderNoticeListView;
import com.baidu.lbs.commercialism.order_detail.OrderViewSimpleCard;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.manager.CancelOrderManager;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.OrderList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class OrderNoticeApplyCancelListView extends OrderNoticeListView<OrderList> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shadows the parent's private mAdapter and holds the adapter built by this class's
     * getAdapter.
     */
    private OrderSimpleCardAdapter mAdapter;

    public OrderNoticeApplyCancelListView(Context context) {
        super(context);
    }

    public OrderNoticeApplyCancelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Overrides the inherited sendRequest(int, JsonCallback) rather than onSendRequest, and
     * requests the given page from getApplyCancelList.
     */
    @Override
    public void sendRequest(int page, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{new Integer(page), callback}, this, changeQuickRedirect, false, 1390,
                new Class[]{int.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(page), callback}, this, changeQuickRedirect, false, 1390,
                    new Class[]{int.class, JsonCallback.class}, Void.TYPE);
            return;
        }

        NetInterface.getApplyCancelList(page, callback);
    }

    @Override
    public BaseGroupAdapter getAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1389, new Class[0],
                BaseGroupAdapter.class)) {
            return (BaseGroupAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1389,
                    new Class[0], BaseGroupAdapter.class);
        }

        // The listener calls this class's own onCardClick. The parent's onCardClick is private and
        // is never reached from here, so customClick is not invoked for these cards.
        mAdapter = new OrderSimpleCardAdapter(mContext);
        mAdapter.setOnCardClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCardClick(v);
            }
        });
        return mAdapter;
    }

    /**
     * Differs from the parent's handler in its page tag and in also sending apply_cancel_status,
     * so the detail screen receives the status along with the order id.
     */
    final void onCardClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1393, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1393, new Class[]{View.class}, Void.TYPE);
            return;
        }

        if (v instanceof OrderViewSimpleCard) {
            OrderInfo info = ((OrderViewSimpleCard) v).getOrderInfo();
            if (info != null) {
                Intent intent = new Intent();
                intent.setClass(mContext, OrderDetailActivity.class);
                intent.putExtra("key_order_id", info.order_basic.order_id);
                intent.putExtra("key_page_from", "applycancel");
                intent.putExtra("key_apply_cancel_status",
                        info.order_basic.apply_cancel_status);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        }
    }

    @Override
    public boolean allowPullFromStart() {
        return true;
    }

    /**
     * Same unpacking as the parent: null for a null response or a null array, otherwise one entry
     * per order in array order.
     */
    @Override
    public List extractResponseData(OrderList o) {
        List<OrderInfo> list = null;
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 1391, new Class[]{OrderList.class}, List.class)) {
            return (List<OrderInfo>) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, 1391, new Class[]{OrderList.class}, List.class);
        } else {
            if (o != null && o.order_list != null) {
                list = new ArrayList<OrderInfo>();
                for (int i = 0; i < o.order_list.length; i++) {
                    list.add(o.order_list[i]);
                }
            }
        }

        return list;
    }

    /**
     * Besides returning order_count, writes it into CancelOrderManager. For example, a response
     * with order_count 4 sets the manager's count to 4 and returns 4. A null response leaves the
     * manager untouched and returns 0.
     */
    @Override
    public int extractResponseTotalCount(OrderList o) {
        int count = 0;
        // If a patch handles this call, the manager update below is skipped and only the patched
        // result is returned.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 1392, new Class[]{OrderList.class},
                Integer.TYPE)) {
            count = (Integer) PatchProxy.accessDispatch(new Object[]{o}, this,
                    changeQuickRedirect, false, 1392, new Class[]{OrderList.class},
                    Integer.TYPE);
        } else {
            if (o != null) {
                CancelOrderManager.getInstance().setmUnDealCancelOrderCount(o.order_count);
                count = o.order_count;
            }
        }
        return count;
    }

    @Override
    public int getEmptyDrawableResid() {
        return R.drawable.order_notice_list_empty;
    }

    @Override
    public String getEmptyText() {
        return "无订单取消提醒";
    }
}
