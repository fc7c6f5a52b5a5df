/*
 * Serializable record of one order within a statement, holding its TradeDetail breakdown; every
 * other value, including the amount, is a string.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class TradeStatementDetail implements Serializable {

    private static final long serialVersionUID = 1L;
    public String order_id;
    public String order_index;
    public TradeDetail[] order_detail;
    public String responsible_party;  // 责任承担方(1:商户 0:平台)
    public String status;
    public String total_amount;
    public String status_desc;
}
