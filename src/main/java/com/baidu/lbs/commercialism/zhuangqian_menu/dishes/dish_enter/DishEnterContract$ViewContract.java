package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import com.baidu.lbs.model.Week;
import com.baidu.lbs.net.type.Attr;
import com.baidu.lbs.net.type.Dish;
import com.baidu.lbs.net.type.DishCategoryInfo;
import com.baidu.lbs.net.type.DishCategoryListInfo;
import com.baidu.lbs.net.type.Specification;
import com.baidu.lbs.net.type.Time;

import java.util.List;

/**
 * Callbacks the presenter uses to update the dish entry screen.
 */
public interface DishEnterContract$ViewContract {
    void notifyAttrChanged(List<Attr> list);

    void notifyCategoryChanged(List<DishCategoryInfo> list);

    void notifyDescChanged(String str);

    void notifyPicChanged(String str, String str2);

    void notifySpecificationChanged(List<Specification> list);

    void notifyTimeChanged(List<Time> list);

    void notifyWeekChanged(List<Week> list);

    /**
     * Loading, saving and modifying each report success or failure through a separate pair of
     * methods here.
     */
    void onDishCategoryLoadError();

    void onDishCategoryLoaded(DishCategoryListInfo dishCategoryListInfo);

    void onDishInit(Dish dish);

    void onDishLoadError();

    void onDishLoaded(Dish dish);

    void onDishModifiedFailure();

    void onDishModifiedSuccess();

    void onDishSaleTimeCustomerSelected(List<String> list, List<Time> list2);

    void onDishSaleTimeWithOpenTimeSelected();

    void onDishSaveFailure();

    void onDishSaveSuccess(boolean z);
}
