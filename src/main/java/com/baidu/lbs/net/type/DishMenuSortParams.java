/*
 * Carries a dish id, its category and its new rank for a sort request.
 */
package com.baidu.lbs.net.type;

public class DishMenuSortParams {

    public String dish_category_id;
    public String dish_id;
    public String rank;
}
