package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

/**
 * History-order search response: one page of orders and the counts for the searched day.
 */
public class HisOrderInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public OrderCountInfo order_count_info;
    public List<OrderInfo> order_list;

    /**
     * has_more is "1" while further pages exist.
     */
    public static class OrderCountInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        public String has_more;
        public int order_count;
        public double order_total_fee;
    }
}
