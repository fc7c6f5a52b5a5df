/*
 * Order label whose color, name and is_print are all kept as strings; OrderBasic holds an array of
 * them.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class OrderLabel implements Serializable {
    private static final long serialVersionUID = 1;
    public String color;
    public String is_print;
    public String name;
}
