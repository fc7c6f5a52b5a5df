package com.baidu.lbs.net.type;

import java.io.Serializable;

/**
 * Shop address and location. location_shop stays null unless assigned.
 */
public class OrderInfo$StoreInfo implements Serializable {
    public OrderInfo$StoreInfo$ShopLocation location_shop;
    public String shop_address;
    final OrderInfo this$0;

    public OrderInfo$StoreInfo(OrderInfo orderInfo) {
        this.this$0 = orderInfo;
    }
}
