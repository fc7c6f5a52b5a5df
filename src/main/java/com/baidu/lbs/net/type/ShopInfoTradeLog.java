package com.baidu.lbs.net.type;

/**
 * Same shape as ShopInfoTradeGlobal, with value as an on or off string.
 */
public class ShopInfoTradeLog {
    /** 是否全局设置 "1"   "0"   ""，其中""表示只限于当前门店(外卖电话号码特有) */
    public String isglobal;
    /** 开通状态  开通value:1 未开通value:0 */
    public String value;

}
