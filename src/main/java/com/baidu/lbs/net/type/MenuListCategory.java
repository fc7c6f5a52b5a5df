/*
 * Groups the menu entries listed in menu_list under one category name.
 */
package com.baidu.lbs.net.type;

import java.util.List;

public class MenuListCategory {
	public String category;
	public List<MenuListInfo> menu_list;
}
