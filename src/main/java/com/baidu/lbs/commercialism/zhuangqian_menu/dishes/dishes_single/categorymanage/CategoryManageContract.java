/*
 * Pairs the presenter's actions with the screen callbacks it uses to report loading, error, empty,
 * content and session expiry, and to open the create or edit screen.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.categorymanage;

import com.baidu.lbs.net.type.DishCategoryInfo;

import java.util.List;

public class CategoryManageContract {
    public interface ContractPresenter {
        void refreshData();
        void updateSort();
        void delCategory(DishCategoryInfo dishCategoryInfo);
        void placeTop(DishCategoryInfo dishCategoryInfo);
    }

    /**
     * Implemented by CategoryManageActivity.
     */
    public interface ContractView {
        void onCookieExpired(int errno);
        void showLoadings();
        void showError();
        void showEmpty();
        void showContent(List<DishCategoryInfo> categoryInfos);
        void startCreateCategoryActivity(DishCategoryInfo categoryInfo);
    }
}
