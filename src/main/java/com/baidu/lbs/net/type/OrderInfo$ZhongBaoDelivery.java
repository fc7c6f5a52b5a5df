package com.baidu.lbs.net.type;

import java.io.Serializable;

/**
 * Delivery switch state. Every field, including countdown and the is_ fields, is a string.
 */
public class OrderInfo$ZhongBaoDelivery implements Serializable {
    public String countdown;
    public String is_support_switch;
    public String is_switch_self;
    public String shop_confirm_status;
    public String show_countdown;
    final OrderInfo this$0;

    public OrderInfo$ZhongBaoDelivery(OrderInfo orderInfo) {
        this.this$0 = orderInfo;
    }
}
