/*
 * One product line in a refund; PartRefundApply sums its number field after converting it with
 * TypeUtil.parseInt.
 */
package com.baidu.lbs.net.type;

public class PartRefundProduct {
    public String id;
    public String name;
    public String number;
    public String origin_number;
    public String price_after_dish_discount;
    public String product_custom_index;
    public String refund_number;
}
