package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

/**
 * Titled list of cancel feed entries. feed_list stays null unless assigned, so check it before
 * iterating.
 */
public class OrderInfo$OrderBasic$ApplyCancelFeedStateWrapper implements Serializable {
    public List<OrderInfo$OrderBasic$ApplyCancelFeedState> feed_list;
    public String title;
    public String title_extra;
    final OrderInfo$OrderBasic this$1;

    public OrderInfo$OrderBasic$ApplyCancelFeedStateWrapper(OrderInfo$OrderBasic orderBasic) {
        this.this$1 = orderBasic;
    }
}
