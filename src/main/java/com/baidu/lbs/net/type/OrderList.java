/*
 * One batch of orders: an OrderInfo array plus count, total price, an md5 string and an
 * auto-confirm summary.
 */
package com.baidu.lbs.net.type;

public class OrderList {
    public OrderInfoAutoConfirm auto_confirm_order_info;
    public int is_can_use_zhongbao;
    public int order_count;
    public OrderInfo[] order_list;
    public String order_md5;
    public String total_price;
}
