/*
 * Pairs a list of dish categories with a count of low-definition images.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

public class DishCategoryListInfo implements Serializable {

    public List<DishCategoryInfo> category_list;
    public int low_definition_img_num;
}
