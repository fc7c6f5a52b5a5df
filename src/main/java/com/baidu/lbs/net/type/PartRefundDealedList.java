/*
 * Refund orders grouped by date, each group holding its count and its OrderInfo list, under an
 * overall order_count.
 */
package com.baidu.lbs.net.type;

import java.util.List;

public class PartRefundDealedList {
    public int order_count;
    public List<PartRefundDealedList.PartRefundDealedInfo> order_list;

    public class PartRefundDealedInfo {
        public int count;
        public String date;
        public List<OrderInfo> list;
    }
}
