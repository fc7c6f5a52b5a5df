/*
 * Carries the type and id of a dish for a shelf change request.
 */
package com.baidu.lbs.net.type;

public class DishMenuShelfParams {

    public String dish_type;
    public String dish_id;
}
