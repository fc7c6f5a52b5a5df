/*
 * Serializable holder for an order's products, price strings and display rows; several display
 * fields come in a plain and a _customer pair, and there is no logic.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class OrderContent implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable while the class stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    public Product[] products;
    // 菜品总价格
    public String total_price;
    public String total_price_display;

    // 订单内容展示
    public OrderProductDesc[] display_info;
    public OrderProductDesc[] display_info_customer;
    public OrderTotalItem[] display_price_settlement;
    public OrderTotalItem[] display_price_settlement_customer;
    public OrderTotalItem display_price;
    public OrderTotalItem display_price_customer;
    public OrderDiscount discount_display;
    public int cart_num;

    public String count_product;

}
