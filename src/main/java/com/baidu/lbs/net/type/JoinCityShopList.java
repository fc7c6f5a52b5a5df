/*
 * Pairs one city's name, id and shop_total string with its list of EventShopInfo shops.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

public class JoinCityShopList implements Serializable
{
	public String	city_name;// 					"北京",
	public String	city_id;// 					"100",
	public String	shop_total;// 					"8"
	public List<EventShopInfo>	shop_list;
}
