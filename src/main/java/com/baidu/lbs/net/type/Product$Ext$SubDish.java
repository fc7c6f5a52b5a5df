package com.baidu.lbs.net.type;

public class Product$Ext$SubDish {
	public String name;
	public String attr;

	/**
	 * Owning Ext, set once by the constructor and never reassigned afterwards.
	 */
	final Product$Ext ext;

	public Product$Ext$SubDish(Product$Ext ext) {
		this.ext = ext;
	}
}
