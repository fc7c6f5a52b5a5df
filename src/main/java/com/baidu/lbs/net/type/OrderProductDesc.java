/*
 * Name and price pair for a product line, both kept as strings.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class OrderProductDesc implements Serializable {
    private static final long serialVersionUID = 1;
    public String name;
    public String price;
}
