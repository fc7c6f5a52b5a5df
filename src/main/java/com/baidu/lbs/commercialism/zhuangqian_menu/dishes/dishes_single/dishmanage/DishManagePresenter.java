/*
 * Drives a single category's dish-management screen. It holds the loaded dishes in mDishes, tracks
 * selection through each dish's isSelected flag, and turns user actions into NetInterface
 * requests. DishMenuListCallback fills the list after requestDishes. The delete, on-shelf and
 * off-shelf callbacks edit that same list in place when the server answers, then report back
 * through mViewContract. Batch operations take a map of selected dishes keyed by dish_id, and the
 * callbacks match those keys against mDishes. updateSort sends the current list order as ranks.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.dishmanage;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.DishMenuInfo;
import com.baidu.lbs.net.type.DishMenuListInfo;
import com.baidu.lbs.net.type.DishMenuShelfParams;
import com.baidu.lbs.net.type.DishMenuSortParams;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DishManagePresenter implements DishManageContract.PresenterContract {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once and reused for every requestDishes call, so each response overwrites the same
     * mDishes.
     */
    private NetCallback<DishMenuListInfo> mDishMenuListCallback = new DishMenuListCallback(this);
    private NetCallback<Void> mSortCallback = new SortCallback(this);
    /**
     * Shared with the callback classes in this package, which clear, fill or edit it directly. The
     * view is handed this same list instance.
     */
    List<DishMenuInfo> mDishes;
    DishManageContract.ViewContract mViewContract;

    public DishManagePresenter(DishManageContract.ViewContract viewContract) {
        mViewContract = viewContract;
        mDishes = new ArrayList<>();
    }

    /**
     * 获取要操作的菜品Json字符串(上下架)
     *
     * @param hashMap 要操作的菜品
     * @return Json字符串
     */
    private String getDishJson(List<DishMenuInfo> hashMap) {
        if (PatchProxy.isSupport(new Object[]{hashMap}, this, changeQuickRedirect, false, 3109, new Class[]{List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{hashMap}, this, changeQuickRedirect, false, 3109, new Class[]{List.class}, String.class);
        }
        // Each entry carries only dish_id and dish_type, giving a JSON array with one object per
        // dish in the order of the given list.
        List<DishMenuShelfParams> data = new ArrayList<>();
        for (DishMenuInfo dishMenuInfo : hashMap) {
            DishMenuShelfParams params = new DishMenuShelfParams();
            params.dish_id = dishMenuInfo.dish_id;
            params.dish_type = dishMenuInfo.dish_type;
            data.add(params);
        }
        return new Gson().toJson(data);
    }

    /**
     * 更新菜品排序
     *
     * @return Json字符串
     */
    private String getMenuJsonStr() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3108, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3108, new Class[0], String.class);
        }
        List<DishMenuSortParams> menuList = new ArrayList<>();
        int len = mDishes.size();
        for (int i = 0; i < mDishes.size(); i++) {
            DishMenuSortParams sort = new DishMenuSortParams();
            sort.dish_id = mDishes.get(i).dish_id;
            sort.dish_category_id = mDishes.get(i).dish_category_id;
            // Rank counts down from the list size, so the first dish gets the highest rank. With
            // three dishes, indices 0, 1 and 2 get ranks "3", "2" and "1", sent as strings.
            sort.rank = len - i + "";
            menuList.add(sort);
        }
        return new Gson().toJson(menuList);
    }

    @Override
    public void batchDelete(HashMap<String, DishMenuInfo> hashMap) {
        if (PatchProxy.isSupport(new Object[]{hashMap}, this, changeQuickRedirect, false, 3112, new Class[]{HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hashMap}, this, changeQuickRedirect, false, 3112, new Class[]{HashMap.class}, Void.TYPE);
            return;
        }
        List<String> idList = new ArrayList<>();
        HashMap<String, DishMenuInfo> dishesToBeDeleted = new HashMap<>();
        // Every passed dish is unselected. Only those whose supplier_dish_id and supplier_combo_id
        // are both "0" are sent for deletion; the others stay in mDishes.
        for (DishMenuInfo dish : hashMap.values()) {
            dish.isSelected = false;
            if ("0".equals(dish.supplier_dish_id) && "0".equals(dish.supplier_combo_id)) {
                idList.add(dish.dish_id);
                dishesToBeDeleted.put(dish.dish_id, dish);
            }
        }

        // If no dish qualifies, no request is made. The view is told of success at once, with 0
        // for an empty list and 1 otherwise.
        if (idList.isEmpty()) {
            mViewContract.onBatchDeleteSucceed(mDishes.isEmpty() ? 0 : 1);
        } else {
            // The callback gets its own map holding just the sent dishes, so its removal loop
            // never changes the caller's map.
            NetInterface.batchDeleteDish(idList, new BatchDeleteCallback(this, dishesToBeDeleted));
        }
    }

    @Override
    public void batchOffShelf(HashMap<String, DishMenuInfo> hashMap) {
        if (PatchProxy.isSupport(new Object[]{hashMap}, this, changeQuickRedirect, false, 3111, new Class[]{HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hashMap}, this, changeQuickRedirect, false, 3111, new Class[]{HashMap.class}, Void.TYPE);

        } else {
            List<DishMenuInfo> dishes = new ArrayList<>();
            // Sends every dish in the map, with no supplier filter unlike batchDelete. The
            // caller's map itself goes to the callback, which matches its keys against mDishes.
            dishes.addAll(hashMap.values());
            NetInterface.offShelfDish(getDishJson(dishes), new OffShelfCallback(this, hashMap));
        }

    }

    @Override
    public void batchOnShelf(HashMap<String, DishMenuInfo> hashMap) {
        if (PatchProxy.isSupport(new Object[]{hashMap}, this, changeQuickRedirect, false, 3110, new Class[]{HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hashMap}, this, changeQuickRedirect, false, 3110, new Class[]{HashMap.class}, Void.TYPE);

        } else {
            List<DishMenuInfo> dishes = new ArrayList<>();
            dishes.addAll(hashMap.values());
            // Mirrors batchOffShelf; OnShelfCallback sets the status of the matching dishes on
            // success.
            NetInterface.onShelfDish(getDishJson(dishes), new OnShelfCallback(this, hashMap));
        }
    }

    @Override
    public boolean isAllChecked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3115, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3115, new Class[0], Boolean.TYPE)).booleanValue();
        } else if (!mDishes.isEmpty()) {
            for (DishMenuInfo dishMenuInfo : mDishes) {
                if (!dishMenuInfo.isSelected) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void requestDishes(String categoryId) {
        if (PatchProxy.isSupport(new Object[]{categoryId}, this, changeQuickRedirect, false, 3105, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{categoryId}, this, changeQuickRedirect, false, 3105, new Class[]{String.class}, Void.TYPE);

        } else {
            // The shared callback replaces mDishes with the response, and a failure leaves it
            // empty.
            NetInterface.getSingleCategory(categoryId, mDishMenuListCallback);
        }
    }

    @Override
    public void selectAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3113, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3113, new Class[0], Void.TYPE);
        } else {
            for (DishMenuInfo dish : mDishes) {
                dish.isSelected = true;
            }
            // The view receives the same list with every flag now set.
            mViewContract.onAllDishesSelected(mDishes);
        }
    }

    @Override
    public void unSelectAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3114, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3114, new Class[0], Void.TYPE);
            return;
        }
        for (DishMenuInfo dish : mDishes) {
            dish.isSelected = false;
        }
        mViewContract.onAllDishesUnselected();
    }

    @Override
    public void updateInventory(HashMap<String, Object> hashMap, String left_num) {
        if (PatchProxy.isSupport(new Object[]{hashMap, left_num}, this, changeQuickRedirect, false, 3106, new Class[]{HashMap.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hashMap, left_num}, this, changeQuickRedirect, false, 3106, new Class[]{HashMap.class, String.class}, Void.TYPE);
            return;
        }
        // Applies the new left_num only to dishes whose id is a key of the map, and clears the
        // selection on every dish. No request is sent from here.
        for (DishMenuInfo dish : mDishes) {
            if (hashMap.containsKey(dish.dish_id)) {
                dish.left_num = left_num;
            }
            dish.isSelected = false;
        }
        mViewContract.onInventoryChangedSucceed();

    }

    @Override
    public void updateSort() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3107, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3107, new Class[0], Void.TYPE);

        } else {
            // Send request to Server
            NetInterface.sortDishMenuCategory("", getMenuJsonStr(), mSortCallback);
        }
    }


}
