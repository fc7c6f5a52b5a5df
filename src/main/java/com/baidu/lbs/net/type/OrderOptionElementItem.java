/*
 * Single option entry: a status code paired with its display text.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class OrderOptionElementItem implements Serializable {
    private static final long serialVersionUID = 1;
    public String status;
    public String text;
}
