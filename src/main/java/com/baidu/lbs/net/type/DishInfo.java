/*
 * Carries one dish in an activity: id, name, state, original and activity prices, and daily stock
 * as an int.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class DishInfo implements Serializable {

    /**
     * dish_id：菜品ID // dish_name：菜品名称 // dish_state：菜品状态 // orig_price：原价 // rule_price：活动单价
     * // stock：每日库存
     */
    public int stock;
    public String dish_id;
    public String dish_name;
    public String dish_state;
    public String orig_price;
    public String rule_price;
}
