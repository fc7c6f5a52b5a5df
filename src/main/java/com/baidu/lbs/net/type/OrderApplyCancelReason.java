/*
 * Holds a cancel-apply reason and its time, both as Strings.
 */
package com.baidu.lbs.net.type;

public class OrderApplyCancelReason {
	public String reason;

	public String time;
}
