/*
 * Copies an order's content fields from a newly fetched OrderInfo onto an existing one, so code
 * that holds the old object sees the new values.
 */
package com.baidu.lbs.helper;

import com.baidu.lbs.net.type.OrderInfo;

public class OrderInfoHelper {
    public static void replaceOrderInfo(OrderInfo org, OrderInfo newInfo) {

            // Does nothing if either argument is null; fields not listed here keep their old
            // values in org, and the copied references are shared with newInfo.
            if (newInfo == null || org == null) {
                return;
            }
            org.order_basic = newInfo.order_basic;
            org.order_goods = newInfo.order_goods;
            org.order_sub_total = newInfo.order_sub_total;
            org.order_meal_fee = newInfo.order_meal_fee;
            org.shop_other_discount = newInfo.shop_other_discount;
            org.extract_commission = newInfo.extract_commission;
            org.takeout_cost = newInfo.takeout_cost;
            org.return_gifts = newInfo.return_gifts;
            org.order_total = newInfo.order_total;
        }
}
