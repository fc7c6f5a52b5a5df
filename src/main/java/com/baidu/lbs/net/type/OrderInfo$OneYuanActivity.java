package com.baidu.lbs.net.type;

import java.io.Serializable;

/**
 * Price and title pair. this$0 references the owning OrderInfo.
 */
public class OrderInfo$OneYuanActivity implements Serializable {
    final OrderInfo this$0;
    public String price;
    public String title;

    public OrderInfo$OneYuanActivity(OrderInfo orderInfo) {
        this.this$0 = orderInfo;
    }
}
