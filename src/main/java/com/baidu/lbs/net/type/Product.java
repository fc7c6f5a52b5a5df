/*
 * Serializable record for one dish: a name, a number and three price strings, with further
 * attributes in the nested Ext, which in turn nests StoreAttr and SubDish. All data sits in public
 * fields and there is no logic.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

/**
 * 菜品信息.
 */
public class Product implements Serializable {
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
	public Product.Ext ext;

    /**
     * Ext is a non-static inner class, so each instance carries a reference to an enclosing
     * Product and must be created through one; StoreAttr and SubDish likewise need an enclosing
     * Ext.
     */
    public class Ext implements Serializable {
        /**商品是否为套餐1是0否*/
        public int is_combo;
        /**商品能否修改的判断标识,弃用*/
        public String attr;
        public List<Product.Ext.SubDish> combo_attr;
        public Product.Ext.StoreAttr store_attr;
        /**订餐用户的折扣 单位:分*/
        public String customer_total_discount;
        /**店家的折扣 单位:分*/
        public String shop_total_discount;
        public String discount_desc;
        /**购物车ID*/
        public int cart_id;

        public class StoreAttr implements Serializable {
            public String bar_code;
            public String shelf_position;
            public String category_name;
        }

        public class SubDish implements Serializable {
            public String name;
            public String attr;
        }
    }
}
