/*
 * Wraps a single CommodityInfo under the field name dish.
 */
package com.baidu.lbs.net.type;

public class CommodityInfoWrapper {
    public CommodityInfo dish;
    
}
