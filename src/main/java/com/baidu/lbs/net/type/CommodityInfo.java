package com.baidu.lbs.net.type;

import java.io.Serializable;

/**
 * left_num is text and "-1" means unlimited, so parse it before comparing. limit and is_disabled
 * are ints, while day_stock is a string.
 */
public class CommodityInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    
    /** 菜品id*/
    public String dish_id;
    
    /** 菜品名称 */
    public String dish_name;
    
    /** 配送价 */
    public String rule_price;
    
    /** 原价 */
    public String orig_price;
    
    /** 库存，-1则不限制，仓库显示 */
    public String left_num;
    
    /** 限购， 仓库显示 */
    public int limit;
    
    /** 是否下架*/
    public int is_disabled;
    
    /** 禁用原因，如果是0则返回""*/
    public String disabled_reason;
    
    /** 是否勾选*/
    public boolean is_chosen;
    
    /** 库存类型
     * 1-默认无限库存
     * 2-本地库存
     * 3-日结
     */
    public int stock_type;
    
    /** 日结库存 */
    public String day_stock;
}
