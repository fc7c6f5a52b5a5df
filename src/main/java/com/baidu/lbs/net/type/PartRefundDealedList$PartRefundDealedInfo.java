package com.baidu.lbs.net.type;

import java.util.List;

/**
 * Orders for one date with their count, linked to the parent list.
 */
public class PartRefundDealedList$PartRefundDealedInfo {
    public int count;
    public String date;
    public List<OrderInfo> list;
    final PartRefundDealedList this$0;

    public PartRefundDealedList$PartRefundDealedInfo(PartRefundDealedList partRefundDealedList) {
        this.this$0 = partRefundDealedList;
    }
}
