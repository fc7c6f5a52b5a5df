/*
 * Serializable row per delivery order: index, user price and abnormal reason, all strings.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

/**
 * 配送员单数
 */
public class RiderOrder implements Serializable {
	private static final long serialVersionUID = 1L;
	public String order_index;
	public String user_price;
	public String abnormal_reason;
}
