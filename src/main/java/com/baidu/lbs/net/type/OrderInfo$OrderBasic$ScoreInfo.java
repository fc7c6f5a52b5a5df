package com.baidu.lbs.net.type;

import java.io.Serializable;

/**
 * Score block with int score and reached fields. this$1 is the owning OrderBasic.
 */
public class OrderInfo$OrderBasic$ScoreInfo implements Serializable {
    public String desc;
    public int is_reached;
    public int score;
    public String skip_url;
    public int today_reached;
    final OrderInfo$OrderBasic this$1;

    public OrderInfo$OrderBasic$ScoreInfo(OrderInfo$OrderBasic orderBasic) {
        this.this$1 = orderBasic;
    }
}
