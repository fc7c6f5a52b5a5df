package com.baidu.lbs.net.type;

import java.util.List;

//分类列表dto
public class CommodityCategoryInfoList {
    //总条数
    public int total;
    //商品菜单类别列表
    public List<CommodityCategoryInfo> category_list;
    //是否展示菜品数量。
    // 0-不展示，1-展示
    public int is_show_count;
}
