package com.baidu.lbs.net.type;

import java.io.Serializable;

/**
 * 外卖第三方专区入口信息
 */
public class ThirdServiceInfo$ThirdServiceMenu implements Serializable {

	/**
	 * Each menu holds its parent, so serializing a menu also serializes that ThirdServiceInfo.
	 */
	public ThirdServiceInfo$ThirdServiceMenu(final ThirdServiceInfo outer) {
		this.outer = outer;
	}

	public String menu_id;
	public String icon;
	public String name;
	public String skip_url;
	public String icon_remind;
	public String remind_new_id;
	/**
	 * A string here, unlike the boolean isTpUrl on StoreOperateModel.
	 */
	public String is_tp_url;
	public String tp_declare;
	final ThirdServiceInfo outer;
}
