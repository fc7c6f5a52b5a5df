/*
 * Carries one category id and its new rank for a sort request.
 */
package com.baidu.lbs.net.type;

public class DishCategorySortParams {

    public String dish_category_id;
    public String rank;
}
