package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

/**
 * One part-refund feed step. All fields are strings, and pics is a list that stays null unless
 * assigned.
 */
public class OrderInfo$OrderBasic$ApplyPartrefundState implements Serializable {
    public String content;
    public List<String> pics;
    public String reason;
    public String status;
    public String time;
    public String title;
    final OrderInfo$OrderBasic this$1;

    public OrderInfo$OrderBasic$ApplyPartrefundState(OrderInfo$OrderBasic orderBasic) {
        this.this$1 = orderBasic;
    }
}
