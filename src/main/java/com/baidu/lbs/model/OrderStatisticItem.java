/*
 * Serializable record of one order: time, order index, order id and confirmation status string.
 */
package com.baidu.lbs.model;

import java.io.Serializable;

public class OrderStatisticItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public long time;
    public String orderIndex;
    public String orderId;
    public String confirmStatus;
}
