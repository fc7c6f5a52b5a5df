package com.baidu.lbs.net.type;

import java.io.Serializable;

/**
 * Takeout cost title and price, both strings. this$0 is the owning OrderInfo.
 */
public class OrderInfo$TakeoutCost implements Serializable {
    final OrderInfo this$0;
    public String price;
    public String title;

    public OrderInfo$TakeoutCost(OrderInfo orderInfo) {
        this.this$0 = orderInfo;
    }
}
