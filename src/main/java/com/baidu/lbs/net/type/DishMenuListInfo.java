/*
 * Pairs one page of menu items with the total item count.
 */
package com.baidu.lbs.net.type;

public class DishMenuListInfo {

    public int total_count;
    public DishMenuInfo[] menu_list;
}
