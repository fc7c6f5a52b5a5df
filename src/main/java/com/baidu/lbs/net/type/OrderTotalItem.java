/*
 * Summary row for an order total: titles, count, payment description, total price and a list of
 * detail lines.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

public class OrderTotalItem implements Serializable {
    private static final long serialVersionUID = 1;
    public List<String> detail;
    public String num;
    public String pay_desc;
    public String subtitle;
    public String title;
    public String total_price;
}
