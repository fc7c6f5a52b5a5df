/*
 * Carries the id of the dish whose stock is being requested or changed.
 */
package com.baidu.lbs.net.type;

public class DishMenuStockParams {

    public String dish_id;
}
