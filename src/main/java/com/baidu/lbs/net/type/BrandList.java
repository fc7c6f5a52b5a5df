/*
 * Holds a list of Brand entries; unlike Brand, this class is not Serializable.
 */
package com.baidu.lbs.net.type;

import java.util.List;

/**
 * 品牌列表
 *
 */
public class BrandList {
    public List<Brand> brand_list;

}
