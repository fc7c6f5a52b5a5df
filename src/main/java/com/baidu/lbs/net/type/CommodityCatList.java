/*
 * Serializable wrapper whose category_list holds CommodityCat nodes, each of which may have child
 * nodes.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

/**
 * 一级产品类目
 *
 */
public class CommodityCatList implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 获取的类目列表 */
    public List<CommodityCat> category_list;

}
