/*
 * Dish-price restriction: an int flag, start and end time strings, and an int last-day value.
 */
package com.baidu.lbs.net.type;

public class ShopInfoDishPrivileges {
    public int is_forbidden_set_dish_price;
    public String dish_forbidden_start_time;
    public String dish_forbidden_end_time;
    public int dish_forbidden_last_day;

}
