package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

public class SpecialEventDetailItem implements Serializable {
    /** 活动id */
    public String dish_act_id;
    /** 开始时间 */
    public String start_time;
    /** 结束时间 */
    public String end_time;
    /** 参与商品 */
    public String dish_num;
    /** 参与门店 */
    public String city_shop_string;
    /** 参与门店具体列表 */
    public List<JoinCityShopList> join_city_shop_list;
    /** 参与商品具体列表 */
    public List<DishInfo> dish_list;
    /** 参与订单 */
    public String order_num;
    /** 当日销售额 */
    public String day_sell;
    /** 活动状态 ：1限购中 2已结束 ，-1该门店活动缺失*/
    public String dish_act_state;
    /** 活动状态描述 ：1限购中 2已结束 ，-1该门店活动缺失*/
    public String activity_state_desc;
    /** 创建时间 */
    public String create_time;
    /** 积极订单流水 */
    public String order_liushui;
    /**
     * show_base_rule and is_all_open_time are strings here, not the ints used when creating an
     * event.
     */
    public String show_base_rule;
    /**
     * Rules come as a list of strings, not as a SpecialEventBaseRule.
     */
    public List<String> dish_base_rule;
    public String is_all_open_time;
    public String open_time;
    public String close_time;
}
