package com.baidu.lbs.net.type;

//如果VALUE是空，则没有权限
public class CityShopListInfo {
    
    //城市店铺列表
    public City[] city_shop_list;
    
    
}
