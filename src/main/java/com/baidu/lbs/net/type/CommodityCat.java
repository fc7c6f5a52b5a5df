/*
 * Serializable category node whose detail list holds child CommodityCat nodes, forming a tree;
 * isSelected is a plain field, so it is serialized too.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

/**
 * 商品类目
 *
 */
public class CommodityCat implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 类目id
     */
    public String cat_id;

    /**
     * 类目名称
     */
    public String cat_name;

    /**
     * 类目的深度，1,2或3
     */
    public String depth;

    public List<CommodityCat> detail;


    public boolean isSelected;
}
