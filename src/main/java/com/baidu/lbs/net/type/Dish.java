/*
 * Carries one dish's editable data: name, images, ids, prices, stock, box counts, categories,
 * attributes, specifications, available times and weekdays.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

public class Dish implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized Dish objects readable after the class changes, as
     * long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    public String name;

    public String url;

    public String newurl;

    public String supplier_dish_id;

    public String dish_id;

    public String discount;

    public String price;

    public String left_num;

    public String have_attr;

    public String have_norms;

    public String same_open_time;

    public String min_order_number;

    public String box_number;

    /**
     * Categories, attributes, specifications and times are lists of other types, so serializing a
     * Dish also needs each of those element types to be Serializable.
     */
    public List<DishCategoryInfo> dish_category_ids;

    public String dish_desc;

    public List<Attr> attr;

    public List<Specification> norms;

    public List<Time> available_times;
    public List<String> week;
    public String box_dish_number;
    public int is_low_definition_img;
}
