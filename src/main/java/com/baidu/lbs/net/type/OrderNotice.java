/*
 * Integer counters grouped by notice kind, with total_remind_num stored as its own field rather
 * than computed as a sum.
 */
package com.baidu.lbs.net.type;

public class OrderNotice {
    public int overtime_cancel_count;
    public int part_refund_count;
    public int remind_count;
    public int reserve_order_count;
    public int special_cancelorder_num;
    public int switchself_count;
    public int total_remind_num;
}
