package com.baidu.lbs.net.type;

/**
 * 销量对比
 *
 */
public class ComPare  {
    /**
     * 日期
     */
    public String name;

    /**
     * 销量
     */
    public String value;
}
