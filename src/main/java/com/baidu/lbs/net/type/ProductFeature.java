/*
 * Serializable pair of attribute name and option value for one dish feature, with no id.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

/**
 * 菜品特征.
 */
public class ProductFeature implements Serializable {
	private static final long serialVersionUID = 1L;

	public String attr_namev;
	public String option_value;
}
