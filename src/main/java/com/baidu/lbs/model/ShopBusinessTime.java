/*
 * Start and end strings for a shop time span, with an isShowDelete flag.
 */
package com.baidu.lbs.model;

public class ShopBusinessTime {
	public String start;
	public String end;
	public boolean isShowDelete;
}
