package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

/**
 * isgloabal is an int here, not the string isglobal used by ShopInfoTradeGlobal.
 */
public class ShopInfoTrade$AlertnatePhone implements Serializable {
    /**IVR电话*/
    public List<String> value;
    /** 是否全局设置 0:只限于当前门店，1:所有门店（外卖电话号码特有） */
    public int isgloabal ;

    final ShopInfoTrade trade;

    public ShopInfoTrade$AlertnatePhone(ShopInfoTrade trade) {
        this.trade = trade;
    }
}
