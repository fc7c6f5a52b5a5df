/*
 * One discount entry with a description, amount and type, all Strings, and a fixed
 * serialVersionUID.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class OrderDiscountInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String desc;
    public String discount;
    public String type;

}
