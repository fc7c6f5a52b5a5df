/*
 * Serializable combo: a name plus an array of ProductSubItem entries, each a dish name with a
 * count.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

/**
 * 菜品套餐.
 */
public class ProductSub implements Serializable {
	private static final long serialVersionUID = 1L;

	public String name;
	public ProductSubItem[] dishes;
}
