/*
 * Serializable city entry with its id, name, a shop count and the array of its Shop records.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class City implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public String city_id;
	
	public String city_name;
	
	public int shop_total;
	
	public Shop[] shop_list;

}
