/*
 * Serializable holder for one dish attribute: an id with an attribute name and option value.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

/**
 * 菜品信息-属性.
 */
public class ProductAttrs implements Serializable {
	private static final long serialVersionUID = 1L;

	public String id;
	public String attr_namev;
	public String option_value;
}
