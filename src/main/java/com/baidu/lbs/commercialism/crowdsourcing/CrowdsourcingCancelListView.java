/*
 * Fills a generic list widget with order cards from the crowdsourcing cancel list. onSendRequest
 * fetches an OrderList, and extractResponseData and extractResponseTotalCount turn it into rows
 * and a total. The adapter from getAdapter sends card taps back to onCardClick, which opens that
 * order's detail page. Pulling from the start of the list is turned off.
 */
package com.baidu.lbs.commercialism.crowdsourcing;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.lbs.commercialism.adapter.OrderSimpleCardAdapter;
import com.baidu.lbs.commercialism.OrderDetailActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.OrderList;
import com.baidu.lbs.widget.list.ComLogicListView;
import com.baidu.lbs.widget.order.OrderViewSimpleCard;

import java.util.ArrayList;
import java.util.List;

public class CrowdsourcingCancelListView extends ComLogicListView<OrderList> {
    private OrderSimpleCardAdapter mAdapter;

    public CrowdsourcingCancelListView(Context context) {
        super(context);
    }

    public CrowdsourcingCancelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores taps on anything but an OrderViewSimpleCard, and on cards without order info;
     * otherwise opens OrderDetailActivity for that order id, tagged as coming from the order
     * notice page.
     */
    final void onCardClick(View view) {
        if (view instanceof OrderViewSimpleCard) {
            OrderViewSimpleCard target = (OrderViewSimpleCard) view;
            final OrderInfo card = target.getOrderInfo();

            if (card != null) {
                Intent intent = new Intent();
                intent.setClass(mContext, OrderDetailActivity.class);
                intent.putExtra("key_order_id", card.order_basic.order_id);
                intent.putExtra("key_page_from", "ordernotice");
                // NEW_TASK is added because the activity is started through the view's context,
                // which need not be an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        }
    }

    @Override
    public boolean allowPullFromStart() {
        return false;
    }

    @Override
    public List extractResponseData(OrderList orderlist) {
        // Returns null, not an empty list, when the response or its order array is missing;
        // otherwise it copies the array in order, so three orders give a three-item list.
        List<OrderInfo> list = null;
        if (orderlist != null && orderlist.order_list != null) {
            list = new ArrayList<OrderInfo>();
            for (int i = 0; i < orderlist.order_list.length; i++) {
                list.add(orderlist.order_list[i]);
            }
        }
        return list;
    }

    @Override
    public int extractResponseTotalCount(OrderList orderlist) {
        // A null response counts as zero orders.
        return orderlist != null ? orderlist.order_count : 0;
    }

    @Override
    public BaseGroupAdapter getAdapter() {
        mAdapter = new OrderSimpleCardAdapter(mContext);
        mAdapter.setOnCardClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onCardClick(view);
            }
        });
        return mAdapter;
    }

    @Override
    public int getEmptyDrawableResid() {
        return R.drawable.mini_edu_empty_trypay;
    }

    @Override
    public String getEmptyText() {
        return mContext.getResources().getString(R.string.order_empty_no_shedule);
    }

    @Override
    public void onSendRequest(int type, JsonCallback callback) {
        // The type argument is ignored, so every request calls the endpoint with the same fixed
        // "1" argument.
        NetInterface.getZhongBaoCancelList("1", callback);
    }
}
