/*
 * Mutable form state for a new activity: shops, products, a time range as longs plus string times,
 * and limit settings.
 */
package com.baidu.lbs.net.type;

import java.util.List;

/**
 * 创建活动，需要提交到服务器的数据 ☺
 */
public class SpecialEventCreate {
	// 活动信息
	public List<Shop> joinShops;// 参与活动的门店列表
	public String topic;
	public long startTime; // 活动最早开始时间
	public long endTime; // 活动最晚结束时间
	public String rubberEndTime;
	public String rubberStartTime;
	public List<CommodityInfo> mAddedCommodity;// 参与活动的商品列表
	// 商品信息
	public int addedCommodityCount; // 商品总数
	/**
	 * The three shopping limits and startPriceRule start at 1, activityDescIdx at -1 and
	 * conflictActivity at 0 until changed.
	 */
	public int shoppingMaxPerDay = 1; //限购对象
	public int shoppingMaxPerOrder = 1;
	public int shoppingMaxPerTypePerDay = 1;
	public int activityDescIdx = -1;
	public boolean isOpenTime;
	public int startPriceRule = 1;
	public int conflictActivity = 0;
}
