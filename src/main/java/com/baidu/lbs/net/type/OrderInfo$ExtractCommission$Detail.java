package com.baidu.lbs.net.type;

import java.io.Serializable;

/**
 * One commission line. this$1 ties it to the owning ExtractCommission, which is serialized with
 * it.
 */
public class OrderInfo$ExtractCommission$Detail implements Serializable {
    final OrderInfo$ExtractCommission this$1;
    public String name;
    public String rate_desc;
    public String rate_fee;

    public OrderInfo$ExtractCommission$Detail(OrderInfo$ExtractCommission orderInfo$ExtractCommission) {
        this.this$1 = orderInfo$ExtractCommission;
    }
}
