package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

/**
 * Titled list of part-refund feed states, linked to its OrderBasic through this$1.
 */
public class OrderInfo$OrderBasic$ApplyPartrefundFeed implements Serializable {
    public List<OrderInfo$OrderBasic$ApplyPartrefundState> feed_list;
    public String title;
    public String title_extra;
    final OrderInfo$OrderBasic this$1;

    public OrderInfo$OrderBasic$ApplyPartrefundFeed(OrderInfo$OrderBasic orderBasic) {
        this.this$1 = orderBasic;
    }
}
