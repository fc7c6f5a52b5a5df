/*
 * Wraps an OrderOptionElement together with an md5 string stored alongside it.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class OrderOptionReason implements Serializable {
    private static final long serialVersionUID = 1;
    public OrderOptionElement element;
    public String md5;
}
