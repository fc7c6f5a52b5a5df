/*
 * Open-time setting with the same isglobal and value strings as ShopInfoTradeGlobal.
 */
package com.baidu.lbs.net.type;

public class ShopInfoTradeTakeoutOpenTime {
    /** 是否全局设置 "1"   "0"   ""，其中""表示只限于当前门店(外卖电话号码特有) */
    public String isglobal;
    /** 格式：”00：00 ~ 23：59“ */
    public String value;

}
