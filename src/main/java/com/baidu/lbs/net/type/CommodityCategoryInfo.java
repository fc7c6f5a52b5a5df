package com.baidu.lbs.net.type;

//分类信息的dto
public class CommodityCategoryInfo {
    //分类id
    public String category_id;
    //分类名称
    public String name;
    //分类下商品个数
    public String dish_count;
    
}
