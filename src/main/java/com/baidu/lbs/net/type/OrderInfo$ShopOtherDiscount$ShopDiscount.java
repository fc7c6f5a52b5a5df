package com.baidu.lbs.net.type;

import java.io.Serializable;

/**
 * Name and price of one discount. Both ShopOtherDiscount lists use this type.
 */
public class OrderInfo$ShopOtherDiscount$ShopDiscount implements Serializable {
    final OrderInfo$ShopOtherDiscount this$1;
    public String name;
    public String price;

    public OrderInfo$ShopOtherDiscount$ShopDiscount(OrderInfo$ShopOtherDiscount shopOtherDiscount) {
        this.this$1 = shopOtherDiscount;
    }
}
