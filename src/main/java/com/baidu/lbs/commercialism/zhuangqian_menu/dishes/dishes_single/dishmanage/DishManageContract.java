/*
 * Pairs a presenter and a view for batch dish management: the view asks the presenter to load a
 * category's dishes, change selection, and delete, shelve, unshelve, restock or re-sort dishes in
 * batches. The presenter answers through the matching ViewContract callbacks. Batch deletes,
 * shelving and unshelving take a map of DishMenuInfo entries.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.dishmanage;

import com.baidu.lbs.net.type.DishMenuInfo;

import java.util.HashMap;
import java.util.List;

public interface DishManageContract {
    interface PresenterContract {
        void requestDishes(String categoryId);
        void selectAll();

        void unSelectAll();

        boolean isAllChecked();

        void batchDelete(HashMap<String, DishMenuInfo> map);

        void batchOffShelf(HashMap<String, DishMenuInfo> map);

        void batchOnShelf(HashMap<String, DishMenuInfo> map);

        void updateInventory(HashMap<String, Object> dishes,String inventory);

        void updateSort();
    }

    interface ViewContract {
        void onAllDishesSelected(List<DishMenuInfo> dishes);

        void onAllDishesUnselected();

        void onDishesDataCome(List<DishMenuInfo> dishes, int categoryCount);

        void onBatchDeleteSucceed(int categorynums);

        void onBatchOffShelfSucceed();

        void onBatchOnShelfSucceed();

        void onInventoryChangedSucceed();
    }
}
