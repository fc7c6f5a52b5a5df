/*
 * Serializable per-rider performance row: identity plus completed, abnormal and cash totals, all
 * kept as strings, so sums need parsing first.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

/**
 * 配送员绩效
 */
public class RiderJx implements Serializable {
    private static final long serialVersionUID = 1L;
    public String delivery_id;
    public String delivery_phone;
    public String delivery_name;
    public String total_complete_order;
    public String total_abnormal_order;
    public String total_cash_pay;
}
