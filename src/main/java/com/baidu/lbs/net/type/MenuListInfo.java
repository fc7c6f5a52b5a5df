/*
 * Plain data holder for one menu entry, with every field, including the third-party flag, kept as
 * a string.
 */
package com.baidu.lbs.net.type;

public class MenuListInfo {
	/** 页面描述 */
	public String desc;
	/** icon 图标 */
	public String icon;
	public String icon_remind;
	public String menu_id;
	/** 名称 */
	public String name;
	public String remind_new_id;
	public String skip_url;
	/** "1" : 第三方url */
	public String is_tp_url;
	public String tp_declare;
}
