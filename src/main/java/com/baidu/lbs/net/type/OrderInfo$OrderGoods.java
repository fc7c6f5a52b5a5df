package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

/**
 * Goods section. goods_list stays null unless assigned, so check it before iterating.
 */
public class OrderInfo$OrderGoods implements Serializable {
    public int cart_num;
    public List<Product> goods_list;
    public int goods_total;
    public int is_store;
    final OrderInfo this$0;

    public OrderInfo$OrderGoods(OrderInfo orderInfo) {
        this.this$0 = orderInfo;
    }
}
