/*
 * Holds a shop's trade settings. Most settings are ShopInfoTradeGlobal pairs of an isglobal flag
 * string and a value string, while the alternate phone, dish privileges, takeout privileges and
 * auto-confirm info use their own types. The class is data only, with no logic, and does not
 * implement Serializable itself.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

public class ShopInfoTrade {
    /**店铺ID*/
    public String shopId;
    /**店铺名称*/
    public String shopName;
    /**供应商id*/
    public String supplierId;
    /**转寄电话*/
    public ShopInfoTradeGlobal takeoutPhone;
    /**备用电话*/
    public AlertnatePhone takeoutAlternatePhone;
    /**是否显示我的配送标签页*/
    public int showtakeoutRealtime;
    /**外卖营业时间*/
    public ShopInfoTradeGlobal takeoutOpenTime;
    /**是否支持刷卡*/
    public ShopInfoTradeGlobal isSupportCard;
    /**物流配送时间*/
    public ShopInfoTradeGlobal takeoutLogisticsTime;
    /**打包费*/
    public ShopInfoTradeGlobal takeoutBoxPrice;
    /**配送里程*/
    public ShopInfoTradeGlobal takeoutDispatchRealtime;
    /**配送时间范围*/
    public ShopInfoTradeGlobal takeoutDispatchTime;
    /**提前下单时间*/
    public ShopInfoTradeGlobal advanceOrderTime;
    /**
     * advanceNeedOrderDay and advanceOrderDay use the same isglobal and value pair shape as the
     * other settings.
     */
    public ShopInfoTradeGlobal advanceNeedOrderDay;
    public ShopInfoTradeGlobal advanceOrderDay;
    /** 预约下单*/
    public ShopInfoTradeGlobal nonBusinesshoursBooking;
    /**营业时间提示*/
    public String open_time_tips;
    /** IVR电话设置 */
    public String ivr_phone;
    /** 营业时间设置 */
    public ShopInfoTradeGlobal takeoutOpenRealtime;
    /** Logo升级 */
    public ShopInfoTradeGlobal logo;
    /**
     * Unlike nonBusinesshoursBooking, this is a bare String with no isglobal flag.
     */
    public String displayNonBusinesshoursBooking;
    /**菜品特权*/
    public ShopInfoDishPrivileges dishPrivileges;
    /** 自动接单开关 */
    public AutoReceiveInfo auto_confirm_order_info;
    /**菜品特权*/
    public ShopInfoTradePrivileges takeoutPrivileges;

    /**
     * AlertnatePhone is static, yet its only constructor demands the owning ShopInfoTrade, kept in
     * the final field trade; its value is a List of strings and isgloabal an int, while
     * ShopInfoTradeGlobal uses a String isglobal.
     */
    public static class AlertnatePhone implements Serializable {
        /**IVR电话*/
        public List<String> value;
        /** 是否全局设置 0:只限于当前门店，1:所有门店（外卖电话号码特有） */
        public int isgloabal ;

        final ShopInfoTrade trade;

        public AlertnatePhone(ShopInfoTrade trade) {
            this.trade = trade;
        }
    }
}
