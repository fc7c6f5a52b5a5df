/*
 * Serializable product attribute holding an id, a name, create and update times, the owning
 * category id, a string enabled flag and its allowed values as a list of strings. Times and flags
 * stay as the strings sent.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

public class CommodityAttr implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 属性id
     */
    public String property_id;

    /**
     * 属性名称
     */
    public String property_name;

    /**
     * 属性创建时间
     */
    public String create_time;

    /**
     * 属性的最近更新时间
     */
    public String update_time;

    /**
     * 属性所在的类目id
     */
    public String cat_id;

    /** 是否在线， 1:可用，0:不可用 */
    public String enabled;

    /** 属性值列表 */
    public List<String> reference;

}
