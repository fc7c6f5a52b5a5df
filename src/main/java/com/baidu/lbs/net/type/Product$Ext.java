package com.baidu.lbs.net.type;

import java.util.List;

public class Product$Ext {
	/**商品是否为套餐1是0否*/
	public int is_combo;
	/**商品能否修改的判断标识,弃用*/
	public String attr;
	/**
	 * Not initialized here, so it stays null until filled; check before iterating.
	 */
	public List<Product$Ext$SubDish> combo_attr;
	public Product$Ext$StoreAttr store_attr;
	/**订餐用户的折扣 单位:分*/
	public String customer_total_discount;
	/**店家的折扣 单位:分*/
	public String shop_total_discount;
	public String discount_desc;
	/**购物车ID*/
	public int cart_id;

	/**
	 * Owning Product, set once in the constructor; Product.ext is not set from here.
	 */
	final Product product;

    public Product$Ext(Product product) {
        this.product = product;
    }

}
