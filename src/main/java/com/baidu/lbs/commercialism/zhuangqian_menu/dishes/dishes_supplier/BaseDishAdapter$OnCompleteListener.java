package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_supplier;

/**
 * Fired by DishCategoryAdapter after the server confirms a category was deleted.
 */
public interface BaseDishAdapter$OnCompleteListener {
    void onComplete();
}
