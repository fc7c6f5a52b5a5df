/*
 * Serializable detail of one statement with a TradeDetail breakdown; unlike TradeStatement,
 * order_count here is a string, not an int.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class TradeHisDetail implements Serializable {
    private static final long serialVersionUID = 1L;

    public String statement_id;
    public TradeDetail[] statement_detail;
    public String order_count;
    public String state_time;
    public String status;
    public String total_amount;
    public String status_desc;

}
