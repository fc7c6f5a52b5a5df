/*
 * Summarizes one dish activity for list display, with a toString that writes most fields as quoted
 * name/value pairs.
 */
package com.baidu.lbs.net.type;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class DishActInfo implements Serializable {

    /**
     * Static hook checked first in toString; a registered redirect replaces the built string.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * dish_act_id, dish_act_name:"活动名称", dish_act_state:活动状态
     * start_time, end_time
     * create_time:创建时间, update_time:更新时间, create_user_name:创建人姓名,end_user_name:'最近操作人', shop_total:商家总数, city_total:城市总数
     * dish_total:菜品总数, dish_sell_today:当日售出, dish_sell_total:历史合计
     */
    public String dish_act_id;
    public String dish_act_name;
    public String dish_act_state;
    public String shop_type;
    public String open_time;
    public String close_time;
    public String is_all_open_time;
    /**
     * Boxed Long times print as the text "null" in toString when unset.
     */
    public Long start_time;
    public Long end_time;
    public Long create_time;
    public Long update_time;
    public String create_user_name;
    public String end_user_name;
    public String shop_total;
    public String city_total;
    public String dish_total;
    public String dish_sell_today;
    public String dish_sell_total;
    public String city_shop_string;

    @Override
    public String toString() {
        // When PatchProxy reports a redirect for this method, accessDispatch supplies the string
        // instead.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 5815, new Class[]{}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 5815, new Class[]{}, String.class);
        }
        // Every value is wrapped in single quotes, numbers included, so start_time 1000 prints as
        // start_time='1000' and an unset one as start_time='null'; city_shop_string is the one
        // field left out.
        return "DishActInfo{" +
                "dish_act_id='" + dish_act_id + '\'' +
                ", dish_act_name='" + dish_act_name + '\'' +
                ", dish_act_state='" + dish_act_state + '\'' +
                ", shop_type='" + shop_type + '\'' +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", create_time='" + create_time + '\'' +
                ", update_time='" + update_time + '\'' +
                ", create_user_name='" + create_user_name + '\'' +
                ", end_user_name='" + end_user_name + '\'' +
                ", open_time='" + open_time + '\'' +
                ", close_time='" + close_time + '\'' +
                ", is_all_open_time='" + is_all_open_time + '\'' +
                ", dish_total='" + dish_total + '\'' +
                ", dish_sell_total='" + dish_sell_total + '\'' +
                ", dish_sell_today='" + dish_sell_today + '\'' +
                ", city_total='" + city_total + '\'' +
                ", shop_total='" + shop_total + '\'' +
                '}';
    }
}
