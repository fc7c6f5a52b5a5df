/*
 * Shows a paged list of orders as simple cards, built on ComLogicListView with OrderList
 * responses; the other order-notice lists here extend it and replace only the parts they need.
 * Each response's order array becomes the rows and its order_count the total. Pages come from
 * getHisOrderList with a fixed set of filter values, and an empty result shows a fixed text and
 * drawable. Tapping a card opens OrderDetailActivity for the order behind it.
 */
package com.baidu.lbs.widget.list;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.adapter.OrderSimpleCardAdapter;
import com.baidu.lbs.commercialism.OrderDetailActivity;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.OrderList;
import com.baidu.lbs.commercialism.order_detail.OrderViewSimpleCard;

import java.util.ArrayList;
import java.util.List;

public class OrderNoticeBookListView<T> extends ComLogicListView<OrderList> {

    private OrderSimpleCardAdapter mAdapter;

    public OrderNoticeBookListView(Context context) {
        super(context);
    }

    public OrderNoticeBookListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null response or null order_list yields null; otherwise the orders are copied into a new
     * list in array order.
     */
    public List extractResponseData(OrderList response) {
        List list = null;
        if ((response != null) && (response.order_list != null)) {
            list = new ArrayList();
            for (int i = 0; i < response.order_list.length; i++) {
                list.add(response.order_list[i]);
            }
        }
        return list;
    }

    public int extractResponseTotalCount(OrderList response) {
        // A null response counts as 0 orders.
        return response != null ? response.order_count : 0;
    }

    public void onSendRequest(int requestPageIndex, JsonCallback cb) {
        // Only the page index and callback vary between calls; the other arguments are fixed
        // strings plus the "OrderNoticeView" tag.
        NetInterface.getHisOrderList("", "", requestPageIndex, "5", "", "1", "", "", "", cb,
                "OrderNoticeView");
    }

    public boolean allowPullFromStart() {
        return true;
    }

    public String getEmptyText() {
        return "无预约单提醒";
    }

    public int getEmptyDrawableResid() {
        return R.drawable.order_notice_book_empty;
    }

    @Override
    public BaseGroupAdapter getAdapter() {
        mAdapter = new OrderSimpleCardAdapter(mContext);
        mAdapter.setOnCardClickListener(new OnClickListener() {
            public void onClick(View view) {
                onCardClick(view);
            }
        });
        return mAdapter;
    }

    /**
     * Ignores taps on views that are not order cards or whose card holds no order, then opens the
     * detail screen with "ordernotice" as the source; NEW_TASK lets this work when mContext is not
     * an Activity.
     */
    private void onCardClick(View view) {
        if (!(view instanceof OrderViewSimpleCard)) {
            return;
        }
        OrderInfo orderInfo = ((OrderViewSimpleCard)view).getOrderInfo();
        if (orderInfo == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(mContext, OrderDetailActivity.class);
        intent.putExtra("key_order_id", orderInfo.order_basic.order_id);
        intent.putExtra("key_page_from", "ordernotice");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

}
