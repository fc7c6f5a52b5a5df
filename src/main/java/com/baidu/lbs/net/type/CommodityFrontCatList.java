/*
 * Serializable wrapper whose category list holds the top-level CommodityFrontCat nodes.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

public class CommodityFrontCatList implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/** 前台类目列表  */
	public List<CommodityFrontCat> category;

}
