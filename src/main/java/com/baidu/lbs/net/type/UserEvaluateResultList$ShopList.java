package com.baidu.lbs.net.type;

public class UserEvaluateResultList$ShopList {
	/**
	 * shop_id is a string, unlike the int ids on ZhongbaoCancelOrderList.
	 */
	public String shop_id;
	public String shop_name;
}
