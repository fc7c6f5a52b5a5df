/*
 * Lists orders for the delivery-timeout notice by reusing the parsing, adapter and card clicks of
 * OrderNoticeBookListView, changing only the empty text and the request.
 */
package com.baidu.lbs.widget.list;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderList;

public class OrderNoticeSpecialCancelListView extends OrderNoticeBookListView<OrderList> {

    public OrderNoticeSpecialCancelListView(Context context) {
        super(context);
    }

    public OrderNoticeSpecialCancelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getEmptyText() {
        return "无配送超时提醒";
    }

    public void sendRequest(int requestPageIndex, JsonCallback cb) {
        // Uses the same history-order call as the parent but with a different fixed argument set;
        // only the page index and callback vary.
        NetInterface.getHisOrderList("", "", requestPageIndex, "", "", "", "24",
                "", "", cb, "OrderNoticeView");
    }

}
