/*
 * Groups notification data: a number and message, switch settings, a ring flag, several counts, a
 * timestamp string, a list of cancelled orders and a near-shop delivery reminder.
 */
package com.baidu.lbs.net.type;

import java.util.List;

public class Notice {
	
	public int notify_no;
	public String notify_message;
	public SwitchFromCloud.Switches switches;
	public boolean is_ring;
	public int order_count;
	public int user_part_refund_count;
	public int message_notice;
	public String timestamp;
	public List<ZhongbaoCancelOrderList> zhongbao_cancel_order_list;
	public int switchself_count;
	public int overtime_cancel_count;
	public NoticeStarbucks delivery_near_shop_remind;
}
