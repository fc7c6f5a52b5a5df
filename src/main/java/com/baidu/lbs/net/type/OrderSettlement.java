package com.baidu.lbs.net.type;

/**
 * @param delivery_type 派送方
 * @param settlement_type 支付方式
 * @param settlement_party 结算方
 * @param time_type 时间约定方式
 */

public class OrderSettlement {

    /**
     * All four values are kept as the raw strings received. Nothing here checks or converts them.
     */
    public String delivery_type;
    public String settlement_type;
    public String settlement_party;
    public String time_type;

}
