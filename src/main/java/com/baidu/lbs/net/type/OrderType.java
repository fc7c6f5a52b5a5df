/*
 * Order type tag with a display color and name, referenced by OrderBasic.mobile_order_type.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class OrderType implements Serializable {
    private static final long serialVersionUID = 1;
    public String color;
    public String name;
}
