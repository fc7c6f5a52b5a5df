/*
 * Copies the order's basic info, goods and money fields from one OrderInfo onto another, so an
 * existing order object takes the values of a newer one.
 */
package com.baidu.lbs.util;

import com.baidu.lbs.net.type.OrderInfo;
import com.meituan.robust.ChangeQuickRedirect;

public class OrderInfoHelper {
    
    public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * Only these nine fields are assigned; any other field of desOrder keeps its old value. A null
     * on either side makes the call do nothing.
     */
    public static void replaceOrderInfo(OrderInfo desOrder, OrderInfo srcOrder) {
        if (srcOrder == null || desOrder == null) {
            return;
        }
        desOrder.order_basic = srcOrder.order_basic;
        desOrder.order_goods = srcOrder.order_goods;
        desOrder.order_sub_total = srcOrder.order_sub_total;
        desOrder.order_meal_fee = srcOrder.order_meal_fee;
        desOrder.shop_other_discount = srcOrder.shop_other_discount;
        desOrder.extract_commission = srcOrder.extract_commission;
        desOrder.takeout_cost = srcOrder.takeout_cost;
        desOrder.return_gifts = srcOrder.return_gifts;
        desOrder.order_total = srcOrder.order_total;
    }
}
