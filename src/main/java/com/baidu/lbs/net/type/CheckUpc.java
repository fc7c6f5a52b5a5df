package com.baidu.lbs.net.type;

/**
 * Every value is text; is_use carries the codes listed below, such as "2".
 */
public class CheckUpc {
    /** 
     * 标记是否占用
     * 0:未占用
     * 1:自身占用
     * 2:其他商品占用
     */
    public String is_use;
    
    /** upc 类型*/
    public String upc_type;
    
    /** 商品id*/
    public String sku_id;
    
    /** upc id*/
    public String upc_id;
}
