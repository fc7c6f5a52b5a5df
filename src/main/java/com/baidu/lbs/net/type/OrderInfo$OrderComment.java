package com.baidu.lbs.net.type;

import java.io.Serializable;

public class OrderInfo$OrderComment implements Serializable {
    public static final int IS_BAD_COMMNET = 1;
    public static final int IS_REPLIED = 1;
    final OrderInfo this$0;
    /**
     * Set to -1 until assigned, so it matches neither IS_BAD_COMMNET nor IS_REPLIED, both of which
     * are 1.
     */
    public int is_bad_comment;
    public int is_replied;

    public OrderInfo$OrderComment(OrderInfo orderInfo) {
        this.this$0 = orderInfo;
        this.is_bad_comment = -1;
        this.is_replied = -1;
    }
}
