/*
 * Serializable pair of a time and an amount, both strings, held in TradeHis arrays.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class TradeTime implements Serializable {
	private static final long serialVersionUID = 1L;
    public String time;
    public String total_amount;
}
