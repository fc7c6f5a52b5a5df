/*
 * Holds one dish category: ids from both sides, name, dish count, rank and wid values, plus a
 * selection flag.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class DishCategoryInfo implements Serializable {

    /**
     * The selection flag carries no value from the server's data and starts false.
     */
    public boolean isSelected;
    public String id;
    public String name;
    public String menu_count;
    public String dish_category_id;
    public String supplier_dish_category_id;
    public String rank;
    public String wid;
    public String supplier_wid;
}
