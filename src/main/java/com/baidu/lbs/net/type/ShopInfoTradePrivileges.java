package com.baidu.lbs.net.type;

/**
 * value is an object here, not a string as in ShopInfoTradeGlobal.
 */
public class ShopInfoTradePrivileges {
    /** 是否全局设置 "1"   "0"   ""，其中""表示只限于当前门店(外卖电话号码特有) */
    public String isglobal;
    /**1特权拦截 2权限拦截 正常门店无需判断 */
    public PrivilegesValue value;

    /**
     * All four flags are strings, so test them against "1", not the int 1.
     */
    public static class PrivilegesValue {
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

        public PrivilegesValue(ShopInfoTradePrivileges privileges) {
            this.privileges = privileges;
        }
    }
}
