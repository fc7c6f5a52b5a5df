package com.baidu.lbs.net.type;

public class Product$Ext$StoreAttr {
	public String bar_code;
	public String shelf_position;
	public String category_name;

	/**
	 * Owning Ext, set once by the constructor and never reassigned afterwards.
	 */
	final Product$Ext ext;

	public Product$Ext$StoreAttr(Product$Ext ext) {
		this.ext = ext;
	}
}
