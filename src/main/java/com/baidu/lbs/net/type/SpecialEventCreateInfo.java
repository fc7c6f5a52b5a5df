package com.baidu.lbs.net.type;

import java.util.List;

/**
 * 参与门店的综合限制信息
 */
public class SpecialEventCreateInfo {
	//参与门店信息
	public List<Shop> shop_list;
	//最早开始时间
	public long start_time;
	//最晚结束时间
	public long end_time;
	//参与商品列表
	public List<CommodityInfo> dish_list;
	//活动限制
	public SpecialEventSuggestInfo.SpecialEventBaseRule dish_base_rule = new SpecialEventSuggestInfo.SpecialEventBaseRule();
	//是否需要参与的门店同时设置营业时间活动，默认传0 不需要同时设置 1:不同时设置
	public int is_all_open_time;
	//起始营业时间 00:00"+00 ~23:50"
	public String open_time = "";
	//结束营业时间
	public String close_time = "";

}
