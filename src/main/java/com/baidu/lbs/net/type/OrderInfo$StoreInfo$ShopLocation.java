package com.baidu.lbs.net.type;

import java.io.Serializable;

/**
 * Shop latitude and longitude as strings, linked to StoreInfo through this$1.
 */
public class OrderInfo$StoreInfo$ShopLocation implements Serializable {
    public String latitude;
    public String longitude;
    final OrderInfo$StoreInfo this$1;

    public OrderInfo$StoreInfo$ShopLocation(OrderInfo$StoreInfo storeInfo) {
        this.this$1 = storeInfo;
    }
}
