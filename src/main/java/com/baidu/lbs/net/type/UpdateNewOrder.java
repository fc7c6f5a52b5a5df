/*
 * Public-field payload of message and status strings plus new-order, order, new-remind, remind and
 * notify counters.
 */
package com.baidu.lbs.net.type;

public class UpdateNewOrder {

	public String message;

	public String sysStatus;

	public String servStatus;

	public int new_order_count;

	public int order_count;

	public int new_remind_count;

	public int remind_count;

	public int notify_no;

	public String notify_message;

}
