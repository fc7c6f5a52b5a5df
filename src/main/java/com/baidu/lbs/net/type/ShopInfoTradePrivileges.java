package com.baidu.lbs.net.type;

/**
 * value is an object here, not a string as in ShopInfoTradeGlobal.
 */
public class ShopInfoTradePrivileges {
    /** 是否全局设置 "1"   "0"   ""，其中""表示只限于当前门店(外卖电话号码特有) */
    public String isglobal;
    /**1特权拦截 2权限拦截 正常门店无需判断 */
    public ShopInfoTradePrivileges$PrivilegesValue value;

}
