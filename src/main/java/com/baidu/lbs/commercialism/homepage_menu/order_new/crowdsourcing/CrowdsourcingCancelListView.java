/*
 * Paged list of crowdsourcing cancel orders built on ComLogicListView, parameterised with the
 * OrderList response type. onSendRequest issues the network call with the callback it is given.
 * extractResponseData and extractResponseTotalCount turn an OrderList reply into rows and a total
 * count, and getAdapter supplies the adapter that renders those rows. A tap on a card goes from
 * the adapter's click listener into onCardClick, which opens the order detail screen. Empty
 * results show a fixed drawable and the no-order string. PatchProxy checks at the top of methods
 * divert the call to a registered replacement when one is present.
 */
package com.baidu.lbs.commercialism.homepage_menu.order_new.crowdsourcing;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.lbs.commercialism.OrderDetailActivity;
import com.baidu.lbs.commercialism.adapter.OrderSimpleCardAdapter;
import com.baidu.lbs.commercialism.order_detail.OrderViewSimpleCard;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.OrderList;
import com.baidu.lbs.widget.list.ComLogicListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class CrowdsourcingCancelListView extends ComLogicListView<OrderList> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private OrderSimpleCardAdapter mAdapter;

    /**
     * Always answers false, whatever the list's state.
     */
    public boolean allowPullFromStart() {
        return false;
    }

    public CrowdsourcingCancelListView(Context context) {
        super(context);
    }

    public CrowdsourcingCancelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns null, not an empty list, when the reply or its order_list array is missing.
     * Otherwise it copies the array into a new list in order, so an array of three orders yields a
     * three-element list with the same orders in the same positions.
     */
    public List extractResponseData(OrderList orderList) {
        if (PatchProxy.isSupport(new Object[]{orderList}, this, changeQuickRedirect, false, 1307, new Class[]{OrderList.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{orderList}, this, changeQuickRedirect, false, 1307, new Class[]{OrderList.class}, List.class);
        }
        if (orderList == null || orderList.order_list == null) {
            return null;
        }
        ArrayList<OrderInfo> orders = new ArrayList<>();
        for (int i = 0; i < orderList.order_list.length; i++) {
            orders.add(orderList.order_list[i]);
        }
        return orders;
    }

    /**
     * A null reply counts as zero. Otherwise the reported order_count is used as is, independent
     * of how many entries order_list actually holds.
     */
    public int extractResponseTotalCount(OrderList orderList) {
        return orderList != null ? orderList.order_count : 0;
    }

    /**
     * Each call builds a fresh adapter and replaces mAdapter, so the click listener is attached to
     * whichever adapter was created last.
     */
    public BaseGroupAdapter getAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1306, new Class[0], BaseGroupAdapter.class)) {
            return (BaseGroupAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1306, new Class[0], BaseGroupAdapter.class);
        }
        this.mAdapter = new OrderSimpleCardAdapter(this.mContext);
        // The listener only forwards the clicked view to onCardClick, where the card type and its
        // order are checked.
        this.mAdapter.setOnCardClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1303, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1303, new Class[]{View.class}, Void.TYPE);
                } else {
                    CrowdsourcingCancelListView.this.onCardClick(v);
                }
            }
        });
        return this.mAdapter;
    }

    public int getEmptyDrawableResid() {
        return R.drawable.nextpage_img_workstation;
    }

    public String getEmptyText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1304, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1304, new Class[0], String.class);
        }
        return this.mContext.getResources().getString(R.string.no_order);
    }

    /**
     * requestIndex is not used here: every request passes the fixed argument "1" and the given
     * callback to NetInterface.getZhongBaoCancelList.
     */
    public void onSendRequest(int requestIndex, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestIndex), callback}, this, changeQuickRedirect, false, 1305, new Class[]{Integer.TYPE, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestIndex), callback}, this, changeQuickRedirect, false, 1305, new Class[]{Integer.TYPE, JsonCallback.class}, Void.TYPE);
        } else {
            NetInterface.getZhongBaoCancelList("1", callback);
        }
    }

    /**
     * Clicks on views that are not OrderViewSimpleCard, and on cards with no order attached, do
     * nothing.
     */
    final void onCardClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1308, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 1308, new Class[]{View.class}, Void.TYPE);
        } else if (view instanceof OrderViewSimpleCard) {
            OrderInfo orderInfo = ((OrderViewSimpleCard) view).getOrderInfo();
            if (orderInfo != null) {
                // The extras carry the order id under key_order_id and a fixed origin marker under
                // key_page_from.
                Intent i = new Intent();
                i.setClass(this.mContext, OrderDetailActivity.class);
                i.putExtra("key_order_id", orderInfo.order_basic.order_id);
                i.putExtra("key_page_from", "ordernotice");
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when mContext is not an
                // Activity, since Android requires a new task for launches from other kinds of
                // context.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.mContext.startActivity(i);
            }
        }
    }
}
