/*
 * Lists part-refund requests as order cards, reusing the parsing, adapter and card clicks of
 * OrderNoticeBookListView, so a tapped card opens the detail screen with the "ordernotice" source.
 */
package com.baidu.lbs.widget.list;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderList;

public class OrderNoticePartRefundListView extends OrderNoticeBookListView<OrderList> {

    public OrderNoticePartRefundListView(Context context) {
        super(context);
    }

    public OrderNoticePartRefundListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getEmptyText() {
        return "无部分退款申请";
    }

    /**
     * Pages come from getPartRefundList, given only the page index and callback.
     */
    public void sendRequest(int requestPageIndex, JsonCallback cb) {
        NetInterface.getPartRefundList(requestPageIndex, cb);
    }

}
