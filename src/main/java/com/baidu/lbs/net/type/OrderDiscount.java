/*
 * Holds the subsidy total as a single String in serializable form.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class OrderDiscount implements Serializable {

    private static final long serialVersionUID = 1L;

    public String subsidy_total_display;
}
