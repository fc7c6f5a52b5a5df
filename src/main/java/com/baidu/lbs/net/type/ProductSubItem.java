/*
 * One combo component: a dish name and an int number, whereas Product keeps number as a string.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

/**
 * 菜品套餐.
 */
public class ProductSubItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String name;
	public int number;
}
