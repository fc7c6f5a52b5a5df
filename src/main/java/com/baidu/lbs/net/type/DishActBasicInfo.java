/*
 * Holds the full detail of a dish activity: name, state, time window, creator, opening times,
 * limits, totals and sales, the cities and shops taking part, and the dishes it covers.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

public class DishActBasicInfo implements Serializable {

    /**
     * dish_act_id, dish_act_name:"活动名称", dish_act_desc:"活动描述", dish_act_state:活动状态
     * start_time, end_time
     * create_time:创建时间, update_time:更新时间, create_user_id:创建账号,create_user_name:创建人姓名, end_user_name:'最近操作人',
     * shop_total:商家总数, city_total:城市总数 join_city_shop_list:城市生效
     * dish_total:菜品总数, dish_sell_today:当日售出, dish_sell_total:历史合计
     */
    public String dish_act_id;
    public String dish_act_name;
    public String dish_act_desc;
    public String dish_act_state;
    /**
     * Times are boxed Long values, so they stay null when absent and must be checked before
     * unboxing, unlike the int fields elsewhere.
     */
    public Long start_time;
    public Long end_time;
    /**
     * Cities and shops in the activity are kept as an array, while the dishes in dish_list use a
     * List.
     */
    public City[] join_city_shop_list;

    public String create_user_id;
    public String create_user_name;
    public String shop_type;
    public String open_time;
    public String close_time;
    public String is_all_open_time;
    public String buy_limit_tip;
    public String takeout_tip;
    public String shop_total;
    public String city_total;
    public String dish_total;
    public String dish_sell_today;
    public String dish_sell_total;
    public String is_disabled;
    public String order_num;
    public String city_shop_string;
    public String is_conflict_tip;
    public Long create_time;
    public Long update_time;
    public String end_user_name;

    /**
     * Each entry gives one dish's price, stock and sales within this activity.
     */
    public List<DishActDishItemInfo> dish_list;
    public String order_limit;
}
