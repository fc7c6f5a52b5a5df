/*
 * Serializable named attribute with a list of AttrValue options. Its status field is transient, so
 * Java serialization leaves it out and it stays on the client.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

public class Attr implements Serializable{


    private static final long serialVersionUID = 1L;

    /**
     * 属性名称
     */
    public String name;

    /**
     * 属性值
     */
    public List<AttrValue> value;

    /**
     * 录入页的编辑状态（10：模板已直接显示在列表中），只在客户端使用，不随请求发送
     */
    public transient int status;



}
