package com.baidu.lbs.net.type;

import java.io.Serializable;

/**
 * 菜品信息.
 */
public class Product implements Serializable {
	/**
	 * Kept at 1L so stored products stay readable. Prices are strings and need parsing before any
	 * arithmetic.
	 */
	private static final long serialVersionUID = 1L;

	public String name;
	public String number;

	/** 价格 */
	public String shop_price;
	/** 原价 */
	public String orig_price;
	/** 会员价 */
	public String customer_price;
	/**
	 * 商品其他属性.
	 */
	public Product$Ext ext;
}
