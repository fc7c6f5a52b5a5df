package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

/**
 * Refund amounts for one part refund, all strings. refund_products stays null unless assigned.
 * this$1 is the owning PartRefundInfo.
 */
public class OrderInfo$PartRefundInfo$RefundDetail implements Serializable {
    final OrderInfo$PartRefundInfo this$1;
    public String refund_box_price;
    public String refund_discount_price;
    public String refund_price;
    public List<PartRefundProduct> refund_products;
    public String refund_products_simple;
    public String refund_send_price;
    public String refund_total_num;
    public String total_refund_price_after_dish_discount;

    public OrderInfo$PartRefundInfo$RefundDetail(OrderInfo$PartRefundInfo partRefundInfo) {
        this.this$1 = partRefundInfo;
    }
}
