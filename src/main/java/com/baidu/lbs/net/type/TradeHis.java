/*
 * Serializable summary of one trade record; state_time holds TradeTime entries, while the amount
 * and status stay strings.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class TradeHis implements Serializable {
    private static final long serialVersionUID = 1L;

    public String record_id;
    public String record_time;
    public String total_amount;
    public TradeTime[] state_time;
    public String status;
    public String status_desc;
}
