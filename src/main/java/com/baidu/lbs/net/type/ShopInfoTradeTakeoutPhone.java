/*
 * Takeout phone setting: the shared isglobal flag string plus the phone as a string.
 */
package com.baidu.lbs.net.type;

public class ShopInfoTradeTakeoutPhone {
    /** 是否全局设置 "1"   "0"   ""，其中""表示只限于当前门店(外卖电话号码特有) */
    public String isglobal;
    /** 电话 */
    public String value;

}
