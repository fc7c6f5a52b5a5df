package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

/**
 * Discount section with separate shop and customer lists that share the ShopDiscount type. Each
 * list stays null unless assigned.
 */
public class OrderInfo$ShopOtherDiscount implements Serializable {
    public List<OrderInfo$ShopOtherDiscount$ShopDiscount> customer_discount_list;
    final OrderInfo this$0;
    public String price;
    public List<OrderInfo$ShopOtherDiscount$ShopDiscount> shop_discount_list;
    public int shop_discount_total;
    public String sub_total_desc;
    public String title;

    public OrderInfo$ShopOtherDiscount(OrderInfo orderInfo) {
        this.this$0 = orderInfo;
    }
}
