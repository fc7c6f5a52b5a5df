package com.baidu.lbs.net.type;

import java.util.List;

//菜品列表
public class CommodityListInfo {
    
    //当前页
    public int cur_page;
    //每页条数
    public int per_page;
    //总条数
    public int total;
    //菜品
    public List<CommodityInfo> list;
    
}
