/*
 * Serializable front category node with a name and an id; detail holds nested child nodes of the
 * same type.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

public class CommodityFrontCat implements Serializable {
	private static final long serialVersionUID = 1L;
	public String category_name;
	public String category_id;	
	public List<CommodityFrontCat> detail;
	public boolean isSelected;	
}
