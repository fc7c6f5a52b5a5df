/*
 * Holds Commodity records in sku_list alongside an int total count.
 */
package com.baidu.lbs.net.type;

import java.util.List;

public class CommodityList {

    /** 对应list */
    public List<Commodity> sku_list;

    public int total;

}
