/*
 * Carries one dish's row inside a dish activity: its ids, state, prices, stock and sales, all as
 * strings.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class DishActDishItemInfo implements Serializable {

    /**
     * dish_id：菜品ID // dish_name：菜品名称 // dish_state：菜品活动状态 // rule_price：活动单价 //
     * total：参与数量 // sell_today：当天已卖 // sell_total：历史累计
     */
    public String dish_id;
    public String dish_name;
    public String dish_state;
    /**
     * Original price sits beside rule_price, so the two can be compared without another lookup.
     */
    public String orig_price;
    public String rule_price;
    public String stock;
    public String day_stock;
    public String total;
    public String sell_today;
    public String sell_total;
}
