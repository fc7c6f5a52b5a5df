package com.baidu.lbs.net.type;

/**
 * Reminder summary: two int counts, a total price kept as a string, and an array of OrderInfo.
 */
public class RemindInfo {
    /** 未回复提醒的订单 */
    public int order_count;
    /** 预完成暂停的订单数 */
    public int count;
    /** 总价格 */
    public String total_price;
    /** 订单列表 */
    public OrderInfo[] order_list;
}
