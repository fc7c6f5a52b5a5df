/*
 * Serializable dish specification of name, value, stock, price and selection strings; transient
 * status is skipped by Java serialization and reads back as 0.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

/**
 * 菜品规格.
 */
public class Specification implements Serializable {
	private static final long serialVersionUID = 1L;

	public String name;
	public String name_value;
	public String store_num;
	public String current_price;
	public String is_select;
	/**
	 * 录入页的编辑状态（10：模板已直接显示在列表中），只在客户端使用，不随请求发送
	 */
	public transient int status;
}
