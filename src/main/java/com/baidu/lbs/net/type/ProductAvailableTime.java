/*
 * Holds one availability window as start and end time strings; it does not implement Serializable.
 */
package com.baidu.lbs.net.type;

public class ProductAvailableTime {
	public String start_time;
	public String end_time;
}
