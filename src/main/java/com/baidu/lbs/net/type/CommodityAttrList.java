/*
 * Serializable wrapper holding the list of CommodityAttr entries under property_list.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

public class CommodityAttrList implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 属性列表 */
    public List<CommodityAttr> property_list;

}
