/*
 * Two string fields, embedded in OrderList as auto_confirm_order_info.
 */
package com.baidu.lbs.net.type;

public class OrderInfoAutoConfirm {
    public String orderNum;
    public String orderPrice;
}
