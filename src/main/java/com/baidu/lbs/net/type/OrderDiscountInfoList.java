/*
 * Wraps discount entries in an array rather than a List. The array is null unless set.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class OrderDiscountInfoList implements Serializable {
    private static final long serialVersionUID = 1L;

    public OrderDiscountInfo[] discount_list;
}
