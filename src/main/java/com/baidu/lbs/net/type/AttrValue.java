/*
 * Serializable option of an attribute: a content value plus a string flag for default selection.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class AttrValue implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 属性内容值
     */
    public String name_value;

    /**
     * 默认是否被选中
     */
    public String is_select;

}
