package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

/**
 * Gift section. list holds plain strings and stays null unless assigned.
 */
public class OrderInfo$ReturnGifts implements Serializable {
    public List<String> list;
    final OrderInfo this$0;
    public String title;
    public int total;

    public OrderInfo$ReturnGifts(OrderInfo orderInfo) {
        this.this$0 = orderInfo;
    }
}
