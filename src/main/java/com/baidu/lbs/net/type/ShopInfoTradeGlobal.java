/*
 * Generic setting pair used throughout ShopInfoTrade: a scope flag string and a value string.
 */
package com.baidu.lbs.net.type;

public class ShopInfoTradeGlobal {
    /** 是否全局设置 "1"   "0"   ""，其中""表示只限于当前门店(外卖电话号码特有) */
    public String isglobal;
    /** 标志值 */
    public String value;
}
