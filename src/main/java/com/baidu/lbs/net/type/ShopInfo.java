/*
 * Serializable account-and-shop record: user and shop ids and names, a supplier flag, a list of
 * EnvironmentProtocolCouple entries and two display settings.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

public class ShopInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String user_id;
	public String user_name;
	public String shop_name;
	public String shop_id;
	public boolean is_supplier;
	public List<EnvironmentProtocolCouple> domainList;
	/**显示是的人还是户*/
	public int delivery_party_value;
	/**是否显示菜品预计完成时间*/
	public String btn_dish_show;
}
