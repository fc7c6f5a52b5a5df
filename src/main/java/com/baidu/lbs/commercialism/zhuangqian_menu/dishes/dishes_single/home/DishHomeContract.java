/*
 * Pairs the view and presenter roles of the dish home screen: the presenter issues category, dish
 * list, shelf and delete requests, and the view receives each outcome through a callback carrying
 * an integer code.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.home;

import com.baidu.lbs.net.type.DishCategoryListInfo;
import com.baidu.lbs.net.type.DishMenuInfo;
import com.baidu.lbs.net.type.DishMenuListInfo;

public interface DishHomeContract {

    interface DishHomeView {
        void onDishCategoryResponse(DishCategoryListInfo response, int requestCode);

        void onDishListResponse(DishMenuListInfo response, int requestCode);

        /**
         * The presenter shown here passes 1 for a successful shelf or delete action and 2 for any
         * failure.
         */
        void onActionResonse(int code);

        void onCookieExpired(int code);
    }

    interface DishHomePresenter {
        void requestDishCategory();

        void requestDishList(String categoryId);

        void setDishOffSell(DishMenuInfo info);

        void setDishOnSell(DishMenuInfo info);

        void deleteSingleDish(String info);
    }
}
