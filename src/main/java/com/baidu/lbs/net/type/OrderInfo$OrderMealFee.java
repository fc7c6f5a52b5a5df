package com.baidu.lbs.net.type;

import java.io.Serializable;

/**
 * Meal fee title and price, both strings. this$0 is the owning OrderInfo.
 */
public class OrderInfo$OrderMealFee implements Serializable {
    final OrderInfo this$0;
    public String price;
    public String title;

    public OrderInfo$OrderMealFee(OrderInfo orderInfo) {
        this.this$0 = orderInfo;
    }
}
