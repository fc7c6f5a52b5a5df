/*
 * Serializable creation request: name, start and end as strings, arrays of CommodityInfo and Shop,
 * and int limits and flags, whereas SpecialEventCreate uses lists and long times.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class SpecialEventCreateParams implements Serializable {
	private static final long serialVersionUID = 1L;
	public String dish_act_name;
	public String start_time;
	public String end_time;
	public CommodityInfo[] dish_list;
	public Shop[] shop_list;
	public int order_num;
	public int dish_limit;
	public int order_limit;
	public int takeout_price_type;
	public int is_all_open_time;
	public String open_time;
	public String close_time;
	public int is_conflict_activity;
}
