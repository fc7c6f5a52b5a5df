/*
 * Serializable list item that holds an order id and an index, both ints.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

/***
 * 中包接口results的list
 */
public class ZhongbaoCancelOrderList implements Serializable {
    public int order_id;
    public int order_index;

}
