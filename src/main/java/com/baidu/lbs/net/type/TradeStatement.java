/*
 * Serializable summary of one statement with its TradeDetail breakdown; order_count is an int,
 * while the other values, including the amount, are strings.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class TradeStatement implements Serializable {

    private static final long serialVersionUID = 1L;
    public String statement_id;
    public TradeDetail[] statement_detail;
    public int order_count;
    public String state_time;
    public String status;
    public String total_amount;
    public String status_desc;
}
