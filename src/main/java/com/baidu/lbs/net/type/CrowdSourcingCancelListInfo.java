/*
 * Pairs a list of cancelled orders with their count, which is kept as a string.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class CrowdSourcingCancelListInfo implements Serializable {

    public OrderInfo[] order_list;
    public String order_count;
}
