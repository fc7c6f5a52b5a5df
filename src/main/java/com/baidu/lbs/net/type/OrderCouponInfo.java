/*
 * Serializable coupon record with an amount, id and source name, all Strings, so the amount needs
 * parsing.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class OrderCouponInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String amount;
    public String id;
    public String source_name;
}
