/*
 * List view of new orders built on ComLogicListView<OrderList>, whose overridden methods supply
 * the request, the response parsing, the adapter and the empty state. onSendRequest asks
 * NetInterface.getNewOrderList for a page, and extractResponseData and extractResponseTotalCount
 * turn the OrderList into rows and a count. The adapter's card clicks open OrderDetailActivity.
 * After each successful load OrderRefreshHelper.notifyRefreshed is called and, when no rows came
 * back, the empty image and text are chosen from the shop's serv_status.
 */
package com.baidu.lbs.widget.main;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.lbs.adapter.OrderListAdapter;
import com.baidu.lbs.commercialism.OrderDetailActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.common.OrderRefreshHelper;
import com.baidu.lbs.common.ShopInfoManager;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.OrderList;
import com.baidu.lbs.net.type.ShopInfoDetail;
import com.baidu.lbs.widget.list.ComLogicListView;
import com.baidu.lbs.widget.order.OrderViewSimpleCard;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

public class NewOrderListView extends ComLogicListView<OrderList> {

    private OrderListAdapter mAdapter;

    public NewOrderListView(Context context) {
        super(context);
    }

    public NewOrderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Opens details only for an OrderViewSimpleCard whose order is not null, passing its order_id
     * and "ordernotice" under key_page_from.
     */
    final void onCardClick(View v) {
        if (v instanceof OrderViewSimpleCard) {
            OrderViewSimpleCard card = (OrderViewSimpleCard) v;
            OrderInfo order = card.getOrderInfo();
            if (order != null) {
                Intent intent = new Intent();
                intent.setClass(mContext, OrderDetailActivity.class);
                intent.putExtra("key_order_id", order.order_id);
                intent.putExtra("key_page_from", "ordernotice");
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        }
    }

    @Override
    public boolean allowPullFromStart() {
        return true;
    }

    @Override
    public List extractResponseData(OrderList response) {
        // Returns null, not an empty list, when the response or its order_list is missing;
        // otherwise copies the array in order, e.g. three orders give a three-element list.
        List responseData = null;
        if (response != null && response.order_list != null) {
            responseData = new ArrayList<OrderInfo>();
            for (int i = 0; i < response.order_list.length; ++i) {
                responseData.add(response.order_list[i]);
            }
        }
        return responseData;
    }

    @Override
    public int extractResponseTotalCount(OrderList response) {
        // A null response counts as 0 orders.
        return response != null ? response.order_count : 0;
    }

    @Override
    public BaseGroupAdapter getAdapter() {
        // Each call builds a new adapter and replaces mAdapter, with card clicks routed to
        // onCardClick.
        mAdapter = new OrderListAdapter(mContext);
        mAdapter.setOnCardClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                onCardClick(v);
            }
        });
        return mAdapter;
    }

    @Override
    public int getEmptyDrawableResid() {
        return R.drawable.icon_empty_new_order;
    }

    @Override
    public String getEmptyText() {
        return mContext.getResources().getString(R.string.empty_new_order);
    }

    @Override
    public void onSendRequest(int pageNum, TextHttpResponseHandler handler) {
        NetInterface.getNewOrderList(pageNum, handler);
    }

    public void refreshEmptyView() {
        // Without shop info or shopBasic the default new-order empty state is used. serv_status
        // "2" and "3" share the reset image with different texts, and "1" falls through to the
        // default. Any other value returns early and leaves the current empty view unchanged.
        ShopInfoDetail info = ShopInfoManager.getInstance().getShopInfoDetail();
        if (info != null && info.shopBasic != null) {
            if ("2".equals(info.shopBasic.serv_status)) {
                this.setEmptyDrawableResid(R.drawable.icon_empty_reset);
                this.setEmptyText(R.string.empty_reset);
                return;
            } else if ("3".equals(info.shopBasic.serv_status)) {
                this.setEmptyDrawableResid(R.drawable.icon_empty_reset);
                this.setEmptyText(R.string.empty_stop);
                return;
            } else if (!"1".equals(info.shopBasic.serv_status)) {
                return;
            }
        }
        this.setEmptyDrawableResid(R.drawable.icon_empty_new_order);
        this.setEmptyText(R.string.empty_new_order);
    }
    
    @Override
    public void refreshUISuccess(List responseData, boolean isFinish) {
        // The base class handles the data first; after that notifyRefreshed is called, and the
        // empty view is chosen again only for a null or empty result.
        super.refreshUISuccess(responseData, isFinish);
        OrderRefreshHelper.getInstance().notifyRefreshed();
        if (responseData == null || responseData.size() == 0) {
            refreshEmptyView();
        }
    }    
}
