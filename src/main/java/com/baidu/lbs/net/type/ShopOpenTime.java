/*
 * Serializable open-hours window with start and end stored as strings.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class ShopOpenTime implements Serializable {
	private static final long serialVersionUID = 1L;
	public String start;
	public String end;
}
