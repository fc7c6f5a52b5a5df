package com.baidu.lbs.net.type;

import java.io.Serializable;

/**
 * Subtotal section. number and price are strings, not parsed values.
 */
public class OrderInfo$OrderSubTotal implements Serializable {
    final OrderInfo this$0;
    public String formula_desc;
    public String number;
    public String price;
    public String title;

    public OrderInfo$OrderSubTotal(OrderInfo orderInfo) {
        this.this$0 = orderInfo;
    }
}
