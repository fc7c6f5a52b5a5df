package com.baidu.lbs.net.type;

import java.io.Serializable;

public class OrderInfo$PartRefundInfo implements Serializable {
    public String agree_time;
    public String create_time;
    public String left_time;
    /**
     * Nested order that getNewOrderInfo and getPartRefundInfo may return in place of the outer
     * OrderInfo. When it is null, the outer order is kept.
     */
    public OrderInfo order_detail;
    final OrderInfo this$0;
    public String reason;
    public OrderInfo$PartRefundInfo$RefundDetail refund_detail;
    public String refuse_platform;
    public String refuse_time;
    public String status;

    public OrderInfo$PartRefundInfo(OrderInfo orderInfo) {
        this.this$0 = orderInfo;
    }
}
