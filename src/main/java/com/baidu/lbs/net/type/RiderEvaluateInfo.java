/*
 * Serializable record of one rider evaluation: order, city, shop, team and delivery-person
 * identifiers, comment text and time, and a score, all as strings, with choice holding a string
 * array.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class RiderEvaluateInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	public String orderid;
	public String date;
	public String cityid;
	public String flag;
	public String extra_info;
	public String[] choice;
	public String comment_time;
	public String content;
	public String shop_id;
	public String shop_name;
	public String shop_phone;
	public String shop_to_delivery_score;
	public String partner;
	public String delivery_id;
	public String delivery_phone;
    public String delivery_name;
    public String teamname;
    public String aoiid;
}
