package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

/**
 * Groups the presenter and view interfaces of the dish entry screen.
 */
public interface DishEnterContract {
}
