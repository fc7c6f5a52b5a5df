/*
 * Shows the paged list of orders with pending cancel requests as order cards, reusing the card
 * list behavior of OrderNoticeBookListView while changing the request, the count handling and the
 * click target. Each response's order array becomes the list rows, and its order_count is both
 * returned as the total and stored in the CancelOrderManager singleton. Tapping a card opens
 * OrderDetailActivity for that order, tagged as coming from the cancel-request list and carrying
 * the order's cancel-request status.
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
import com.baidu.lbs.manager.CancelOrderManager;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.OrderList;
import com.baidu.lbs.commercialism.order_detail.OrderViewSimpleCard;

import java.util.ArrayList;
import java.util.List;

public class OrderNoticeApplyCancelListView extends OrderNoticeBookListView<OrderList> {

    private OrderSimpleCardAdapter mAdapter;

    public OrderNoticeApplyCancelListView(Context context) {
        super(context);
    }

    public OrderNoticeApplyCancelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Copies order_list into a new list in array order, so three orders give three rows; a null
     * response or null array gives null, and an empty array gives an empty list.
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

    @Override
    public int extractResponseTotalCount(OrderList response) {
        int count = 0;
        if (response != null) {
            // Stores the total on the shared manager before returning it, so the manager holds the
            // count from the latest non-null response; a null response leaves it untouched and
            // returns 0.
            CancelOrderManager.getInstance().setmUnDealCancelOrderCount(response.order_count);
            count = response.order_count;
        }
        return count;
    }

    /**
     * Fetches this list's pages from getApplyCancelList, passing the page index and callback
     * through unchanged.
     */
    public void sendRequest(int requestPageIndex, JsonCallback cb) {
        NetInterface.getApplyCancelList(requestPageIndex, cb);
    }

    public boolean allowPullFromStart() {
        return true;
    }

    public String getEmptyText() {
        return "无订单取消提醒";
    }

    public int getEmptyDrawableResid() {
        return R.drawable.order_notice_book_empty;
    }

    @Override
    public BaseGroupAdapter getAdapter() {
        // A new adapter is built on every call and replaces the one held in mAdapter.
        mAdapter = new OrderSimpleCardAdapter(mContext);
        mAdapter.setOnCardClickListener(new OnClickListener() {
            public void onClick(View view) {
                onCardClick(view);
            }
        });
        return mAdapter;
    }

    final void onCardClick(View view) {
        if (!(view instanceof OrderViewSimpleCard)) {
            return;
        }
        OrderInfo orderInfo = ((OrderViewSimpleCard)view).getOrderInfo();
        if (orderInfo == null) {
            return;
        }
        // The detail screen receives the order id, the "applycancel" source tag and the order's
        // cancel-request status.
        Intent intent = new Intent();
        intent.setClass(mContext, OrderDetailActivity.class);
        intent.putExtra("key_order_id", orderInfo.order_basic.order_id);
        intent.putExtra("key_page_from", "applycancel");
        intent.putExtra("key_apply_cancel_status", orderInfo.order_basic.apply_cancel_status);
        // NEW_TASK lets startActivity work when mContext is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

}
