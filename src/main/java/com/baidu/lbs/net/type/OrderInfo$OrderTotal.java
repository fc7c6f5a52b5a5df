package com.baidu.lbs.net.type;

import java.io.Serializable;

/**
 * Order totals. Shop and customer prices are separate strings, and logistics_id is the only int.
 */
public class OrderInfo$OrderTotal implements Serializable {
    public String customer_price;
    public int logistics_id;
    public String number;
    final OrderInfo this$0;
    public String shop_price;
    public String title;
    public String title_after;
    public String total_desc;

    public OrderInfo$OrderTotal(OrderInfo orderInfo) {
        this.this$0 = orderInfo;
    }
}
