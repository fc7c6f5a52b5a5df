/*
 * Splits the dish entry screen into a presenter side and a view side. PresenterContract takes
 * edits from the UI for name, price, inventory, box count, minimum order, description, picture,
 * category, specifications, attributes, sale times and weekdays, and runs load, init, save and
 * modify operations. ViewContract is the way back: change notifications carrying updated lists or
 * values, plus success and failure callbacks for loading, saving and modifying. The listeners in
 * this package call presenter methods with these names, such as modifyName, addTime, modifyTime
 * and deleteSpecification.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import com.baidu.lbs.model.Week;
import com.baidu.lbs.net.type.Attr;
import com.baidu.lbs.net.type.Dish;
import com.baidu.lbs.net.type.DishCategoryInfo;
import com.baidu.lbs.net.type.DishCategoryListInfo;
import com.baidu.lbs.net.type.Specification;
import com.baidu.lbs.net.type.Time;
import java.util.List;

public interface DishEnterContract {

    /**
     * List edits come in add, modify-by-index and delete-by-index groups, one group each for Attr,
     * Specification and Time.
     */
    interface PresenterContract {
        void addAttr(Attr attr);

        void addSpecification(Specification specification);

        void addTime(Time time);

        boolean checkOK();

        void chooseWeek(List<Week> list);

        void deleteAttr(int i);

        void deleteSpecification(int i);

        void deleteTime(int i);

        List<DishCategoryInfo> getCategories();

        List<Week> getSelectedWeeks();

        List<Week> getWeekById(List<String> list);

        List<Week> getWeeks();

        boolean hasInventory();

        boolean hasPrice();

        void initDish(String str);

        boolean isSupplierCreated();

        /**
         * DishEnterActivity$23$1 calls this on retry and then shows loading; ViewContract has
         * matching onDishCategoryLoaded and onDishCategoryLoadError callbacks.
         */
        void loadCategories();

        void loadDish(String str);

        void modifyAttr(Attr attr, int i);

        void modifyBoxNum(String str);

        void modifyCategory(List<DishCategoryInfo> list);

        void modifyDesc(String str);

        void modifyDish();

        /**
         * Inventory, price, name, box count and minimum order all arrive as strings;
         * DishEnterActivity$4 sends inventory as String.valueOf of an int.
         */
        void modifyInventory(String str);

        void modifyMinOrderCount(String str);

        void modifyName(String str);

        void modifyPic(String str, String str2);

        void modifyPrice(String str);

        void modifySpecification(Specification specification, int i);

        /**
         * DishEnterActivity$22 calls this with the row index it was built with, and calls addTime
         * instead when that index is -1.
         */
        void modifyTime(Time time, int i);

        void saveDish(boolean z);

        void setSaleTime(int i);
    }

    /**
     * Callbacks by which the presenter reports back to the screen: list and value changes for
     * attributes, categories, description, picture, specifications, times and weeks, plus load,
     * save and modify results.
     */
    interface ViewContract {
        void notifyAttrChanged(List<Attr> list);

        void notifyCategoryChanged(List<DishCategoryInfo> list);

        void notifyDescChanged(String str);

        void notifyPicChanged(String str, String str2);

        void notifySpecificationChanged(List<Specification> list);

        void notifyTimeChanged(List<Time> list);

        void notifyWeekChanged(List<Week> list);

        void onDishCategoryLoadError();

        void onDishCategoryLoaded(DishCategoryListInfo dishCategoryListInfo);

        void onDishInit(Dish dish);

        void onDishLoadError();

        void onDishLoaded(Dish dish);

        void onDishModifiedFailure();

        void onDishModifiedSuccess();

        /**
         * Carries two lists, a list of strings and the list of Time ranges, for a
         * customer-selected sale time.
         */
        void onDishSaleTimeCustomerSelected(List<String> list, List<Time> list2);

        void onDishSaleTimeWithOpenTimeSelected();

        void onDishSaveFailure();

        void onDishSaveSuccess(boolean z);
    }
}
