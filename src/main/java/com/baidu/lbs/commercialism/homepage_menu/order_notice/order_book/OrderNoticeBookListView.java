/*
 * A list view that pages through order history fetched with fixed filters, shows each order as a
 * simple card, and opens the order detail screen when a card is tapped. Its overrides supply the
 * request for a page, turn an OrderList reply into rows and a total count, build the card adapter,
 * and give the empty-state image and text.
 */
package com.baidu.lbs.commercialism.homepage_menu.order_notice.order_book;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.lbs.commercialism.OrderDetailActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.adapter.OrderSimpleCardAdapter;
import com.baidu.lbs.commercialism.order_detail.OrderViewSimpleCard;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.OrderList;
import com.baidu.lbs.widget.list.ComLogicListView;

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

    @Override
    public int getEmptyDrawableResid() {
        return R.drawable.comwmlib_list_no_order;
    }

    @Override
    public String getEmptyText() {
        return "无预约单提醒";
    }

    @Override
    public boolean allowPullFromStart() {
        return true;
    }

    @Override
    public List extractResponseData(OrderList data) {
        // Returns null rather than an empty list when the reply or its order_list is null; an
        // empty array gives an empty list.
        List ret = null;
        if (data != null && data.order_list != null) {
            ret = new ArrayList();
            for (int i = 0; i < data.order_list.length; i++) {
                ret.add(data.order_list[i]);
            }
        }
        return ret;
    }

    @Override
    public int extractResponseTotalCount(OrderList data) {
        // A null reply counts as zero orders.
        return (data == null ? 0 : data.order_count);
    }

    @Override
    public BaseGroupAdapter getAdapter() {
        // Each call builds a new adapter and overwrites mAdapter, so the click listener is set on
        // whichever adapter was made last.
        mAdapter = new OrderSimpleCardAdapter(mContext);
        mAdapter.setOnCardClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCardClick(v);
            }
        });
        return mAdapter;
    }

    @Override
    public void onSendRequest(int page, JsonCallback callback) {
        // Asks for page size 5 and passes "1" as the sixth argument; the other filters are empty
        // strings and the call is tagged "OrderNoticeView".
        NetInterface.getHisOrderList("", "", page, String.valueOf(5), "", "1", "", "",
                "", callback, "OrderNoticeView");
    }

    private void onCardClick(View v) {
        // Only OrderViewSimpleCard views carry an order, so clicks on any other view are ignored.
        if (v instanceof OrderViewSimpleCard) {
            OrderInfo info = ((OrderViewSimpleCard) v).getOrderInfo();
            if (info != null) {
                Intent intent = new Intent();
                intent.setClass(mContext, OrderDetailActivity.class);
                intent.putExtra("key_order_id", info.order_basic.order_id);
                intent.putExtra("key_page_from", "ordernotice");
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity
                // context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        }
    }

}
