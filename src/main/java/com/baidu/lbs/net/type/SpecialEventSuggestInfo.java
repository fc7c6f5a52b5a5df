/*
 * Serializable limit info for activity creation: three SpecialEventLimit fields, a base rule, a
 * CityList of shops, and modify and warning flags.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

/**
 * 返回可参与门店的综合限制信息
 */
public class SpecialEventSuggestInfo implements Serializable {
	//旧版本字段
	public SpecialEventLimit day_limit_num;
	public SpecialEventLimit order_limit_num;
	public SpecialEventLimit dish_limit_num;
	//活动限制
	public SpecialEventBaseRule dish_base_rule;
	//可参与的门店列表
	public CityList city_shop_list;
	//账号修改提示
	public String modify_desc;
	//是否修改过
	public int is_modified;
	//是否设置正常 1表示警示 0没有
	public int is_set_rule;

    /**
     * Static, so it can be built on its own; every rule field starts at -1, distinct from any
     * value 0 or above, until set.
     */
    public static class SpecialEventBaseRule {
        public int takeout_price_type = -1;
        public int is_conflict = -1;
        public int day_limit_num = -1;
        public int order_limit_num = -1;
    }
}
