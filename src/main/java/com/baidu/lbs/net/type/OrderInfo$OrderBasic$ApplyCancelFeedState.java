package com.baidu.lbs.net.type;

import java.io.Serializable;

/**
 * One entry of the cancel feed. It is linked to its OrderBasic through this$1, which is serialized
 * along with it.
 */
public class OrderInfo$OrderBasic$ApplyCancelFeedState implements Serializable {
    public String cancel_addition_content;
    public String cancel_content;
    public String cancel_extra;
    public String cancel_extra_addition;
    public int cancel_status;
    public String cancel_title;
    final OrderInfo$OrderBasic this$1;

    public OrderInfo$OrderBasic$ApplyCancelFeedState(OrderInfo$OrderBasic orderBasic) {
        this.this$1 = orderBasic;
    }
}
