package com.baidu.lbs.net.type;

/**
 * All four flags are strings, so test them against "1", not the int 1.
 */
public class ShopInfoTradePrivileges$PrivilegesValue {
    /** 无菜品价格权
     *  0表示正常 1表示无该权限*/
    public String is_forbidden_set_dish_price;
    /** 菜品无打包费权限
     * 0表示正常 1表示无该权限*/
    public String is_forbidden_set_box_fee;
    /** 无菜品打包个数权
     * 0表示正常 1表示无该权限*/
    public String is_forbidden_set_box_number;
    /** 无菜品库存管理权
     * 0表示正常 1表示无该权限*/
    public String is_forbidden_set_stock;

    /**
     * Owning privileges record, fixed at construction.
     */
    final ShopInfoTradePrivileges privileges;

    public ShopInfoTradePrivileges$PrivilegesValue(ShopInfoTradePrivileges privileges) {
        this.privileges = privileges;
    }
}
