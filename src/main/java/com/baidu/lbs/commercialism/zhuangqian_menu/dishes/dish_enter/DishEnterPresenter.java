/*
 * Holds the one dish being created or edited on the dish entry screen and turns view actions into
 * changes on that dish. Edits come in through the add, modify, delete and change methods, which
 * mutate mDish in place and usually hand the changed list straight back to the view through its
 * notify callbacks. Network calls load the category list and an existing dish, upload a picture,
 * and save or update the dish, each reporting back through the view contract. initDish or a
 * successful loadDish must run before any editing method, because most of them use mDish without a
 * null check. loadCategories should finish before initDish, so the starting category can be found
 * and preselected.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import android.content.res.Resources;
import android.text.TextUtils;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.comwmlib.net.callback.JsonFullCallback;
import com.baidu.lbs.model.Week;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.Attr;
import com.baidu.lbs.net.type.Dish;
import com.baidu.lbs.net.type.DishCategoryInfo;
import com.baidu.lbs.net.type.DishCategoryListInfo;
import com.baidu.lbs.net.type.Specification;
import com.baidu.lbs.net.type.Time;
import com.baidu.lbs.net.type.UploadImgDishResponse;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.waimai.cashier.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class DishEnterPresenter implements DishEnterContract.PresenterContract {
    /**
     * Robust hot-patch hook. Each non-trivial method first asks PatchProxy.isSupport with its own
     * id; when that check succeeds, accessDispatch runs the patched body and the method returns
     * its result. When the check fails, the body below runs as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The screen being driven. It may be null, so every callback into it is guarded.
     */
    DishEnterContract.ViewContract mViewContract;
    /**
     * Result of the last successful loadCategories, null before that. Its entries are shared
     * objects: getCategories and initDish set their isSelected flags in place.
     */
    DishCategoryListInfo mDishCategoryListInfo;
    /**
     * Dish under edit, null until initDish or a successful loadDish. Both paths leave its week,
     * attr, norms, available_times and dish_category_ids lists non-null, and the list editors
     * depend on that.
     */
    Dish mDish;
    /**
     * Seven Week entries keyed by the digit strings "0" (Monday) to "6" (Sunday). mDish.week
     * stores these keys, not the Week objects, and every lookup of a day goes through this map.
     */
    private HashMap<String, Week> mWeeks;

    /**
     * Builds the fixed weekday table. The display names come from the app resources, so they
     * follow the device language, while the keys stay fixed.
     */
    DishEnterPresenter(DishEnterContract.ViewContract contract) {
        mViewContract = contract;
        mWeeks = new HashMap<>(7);
        Week monday = new Week();
        Week tuesday = new Week();
        Week wednesday = new Week();
        Week thursday = new Week();
        Week friday = new Week();
        Week saturday = new Week();
        Week sunday = new Week();
        Resources resource = Util.getResources();
        monday.displayName = resource.getString(R.string.dishes_week_monday);
        // The key doubles as name, so chooseWeek can store week1.name and later look the same Week
        // up again in this map.
        monday.name = "0";
        mWeeks.put(monday.name, monday);

        tuesday.displayName = resource.getString(R.string.dishes_week_tuesday);
        tuesday.name = "1";
        mWeeks.put(tuesday.name, tuesday);

        wednesday.displayName = resource.getString(R.string.dishes_week_wednesday);
        wednesday.name = "2";
        mWeeks.put(wednesday.name, wednesday);

        thursday.displayName = resource.getString(R.string.dishes_week_thursday);
        thursday.name = "3";
        mWeeks.put(thursday.name, thursday);

        friday.displayName = resource.getString(R.string.dishes_week_friday);
        friday.name = "4";
        mWeeks.put(friday.name, friday);

        saturday.displayName = resource.getString(R.string.dishes_week_saturday);
        saturday.name = "5";
        mWeeks.put(saturday.name, saturday);

        sunday.displayName = resource.getString(R.string.dishes_week_sunday);
        sunday.name = "6";
        mWeeks.put(sunday.name, sunday);
    }

    @Override
    public void addAttr(Attr attr) {
        // Patch dispatch. Every method below that starts with this check behaves the same way and
        // returns right after dispatching.
        if (PatchProxy.isSupport(new Object[]{attr}, this, changeQuickRedirect, false, 2985, new Class[]{Attr.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{attr}, this, changeQuickRedirect, false, 2985, new Class[]{Attr.class}, Void.TYPE);
            return;
        }
        // Appends without checking for duplicates or null. The view gets the live list, not a
        // copy.
        mDish.attr.add(attr);
        if (mViewContract != null) {
            mViewContract.notifyAttrChanged(mDish.attr);
        }
    }

    @Override
    public void addSpecification(Specification specification) {
        if (PatchProxy.isSupport(new Object[]{specification}, this, changeQuickRedirect, false, 2982, new Class[]{Specification.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{specification}, this, changeQuickRedirect, false, 2982, new Class[]{Specification.class}, Void.TYPE);
            return;
        }
        // A null specification adds nothing, but the view is still told to refresh.
        if (specification != null) {
            // a new default specification replaces the previous default
            if ("1".equals(specification.is_select)) {
                // Only the first default found is cleared. The methods here keep at most one entry
                // marked "1", so the loop stops there.
                for (Specification specification1 : mDish.norms) {
                    if ("1".equals(specification1.is_select)) {
                        specification1.is_select = "0";
                        break;
                    }
                }
            }
            // The new entry goes to the end. After a default is added, it is the only entry marked
            // "1".
            mDish.norms.add(specification);
        }
        if (mViewContract != null) {
            mViewContract.notifySpecificationChanged(mDish.norms);
        }
    }

    @Override
    public void addTime(Time time) {
        if (PatchProxy.isSupport(new Object[]{time}, this, changeQuickRedirect, false, 2990, new Class[]{Time.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{time}, this, changeQuickRedirect, false, 2990, new Class[]{Time.class}, Void.TYPE);
            return;
        }
        // Unlike addSpecification, a null time is ignored entirely, with no refresh sent to the
        // view.
        if (time != null) {
            mDish.available_times.add(time);
            if (mViewContract != null) {
                mViewContract.notifyTimeChanged(mDish.available_times);
            }
        }
    }

    @Override
    public boolean checkOK() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2994, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2994, new Class[0], Boolean.TYPE);
        }
        // Checks run in a fixed order: picture, name, then inventory, price and price range, then
        // minimum order count. The first failure shows one alert and returns false, so the user
        // fixes one problem at a time.
        if (TextUtils.isEmpty(mDish.newurl)) {
            AlertMessage.show("请上传图片");
            return false;
        }

        if (TextUtils.isEmpty(mDish.name)) {
            AlertMessage.show("请输入菜品名称");
            return false;
        }

        // Inventory and price are only required when the dish has no specifications. With
        // specifications, each one carries its own current_price and store_num. Example: norms
        // empty and left_num "" gives the inventory alert; one specification and left_num ""
        // passes this step.
        if (com.baidu.waimai.link.util.Util.isEmpty(mDish.norms) && TextUtils.isEmpty(mDish.left_num)) {
            AlertMessage.show("请输入菜品库存");
            return false;
        }

        if (com.baidu.waimai.link.util.Util.isEmpty(mDish.norms) && TextUtils.isEmpty(mDish.price)) {
            AlertMessage.show("请输入菜品价格");
            return false;
        }

        // Range check on the dish-level price string. "0.01" and "100000" pass, "0.005" fails, and
        // "abc" fails through the NumberFormatException path.
        if (com.baidu.waimai.link.util.Util.isEmpty(mDish.norms) && !isPriceInRange(mDish.price)) {
            AlertMessage.show("商品价格在0.01~100000之间");
            return false;
        }

        if (com.baidu.waimai.link.util.Util.isEmpty(mDish.min_order_number)) {
            AlertMessage.show("请输入最小购买数");
            return false;
        }
        return true;
    }

    /**
     * Bounds are inclusive, and the comparison is done in float. The literal 0.01f is the same
     * float that "0.01" parses to, so the lower bound itself passes. checkOK only calls this after
     * the price is known to be non-empty.
     */
    private static boolean isPriceInRange(String price) {
        try {
            float value = Float.parseFloat(price);
            return !(value < 0.01f || value > 100000f);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void chooseWeek(List<Week> week) {
        if (PatchProxy.isSupport(new Object[]{week}, this, changeQuickRedirect, false, 2989, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{week}, this, changeQuickRedirect, false, 2989, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Replaces the stored day keys with the given days' keys, in the given order. The view
        // receives the Week objects themselves.
        mDish.week.clear();
        for (Week week1 : week) {
            mDish.week.add(week1.name);
        }
        if (mViewContract != null) {
            mViewContract.notifyWeekChanged(week);
        }
    }

    @Override
    public void deleteAttr(int index) {
        if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, 2986, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, false, 2986, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // List.remove(int), so the index must be in range. deletedAttr checks the range before
        // calling this.
        mDish.attr.remove(index);
        if (mViewContract != null) {
            mViewContract.notifyAttrChanged(mDish.attr);
        }
    }

    @Override
    public void deleteSpecification(int index) {
        if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, 2983, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, false, 2983, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Remembers whether the removed entry was the default. If so and entries remain, the first
        // one is promoted, so a non-empty list keeps one default. Example: [A"0", B"1", C"0"] with
        // index 1 removed becomes [A"1", C"0"].
        boolean defaultSpecificationDeleted = false;
        if ("1".equals(mDish.norms.get(index).is_select)) {
            defaultSpecificationDeleted = true;
        }
        mDish.norms.remove(index);
        if (defaultSpecificationDeleted && !(mDish.norms.isEmpty())) {
            mDish.norms.get(0).is_select = "1";
        }
        if (mViewContract != null) {
            mViewContract.notifySpecificationChanged(mDish.norms);
        }
    }

    @Override
    public void deleteTime(int index) {
        if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, 2991, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, false, 2991, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The index must be in range; deleteWeekTime checks this before calling.
        mDish.available_times.remove(index);
        if (mViewContract != null) {
            mViewContract.notifyTimeChanged(mDish.available_times);
        }
    }

    /**
     * Returns the live list, so changes the caller makes bypass the view notifications.
     */
    public List<Attr> getAttrs() {
        return mDish.attr;
    }

    @Override
    public List<DishCategoryInfo> getCategories(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2970, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2970, new Class[0], List.class);
        }
        // Clears every flag, then marks each category the dish belongs to, and returns the shared
        // list itself so the caller sees the flags. Example: list [a, b, c] with dish ids [c]
        // leaves only c selected. Returns null while no categories are loaded.
        if(mDishCategoryListInfo != null && mDishCategoryListInfo.category_list != null){
            for(DishCategoryInfo info : mDishCategoryListInfo.category_list){
                info.isSelected = false;
            }
            if (mDish != null && mDish.dish_category_ids != null) {
                for (DishCategoryInfo categoryInfo : mDish.dish_category_ids) {
                    for (DishCategoryInfo dishCategoryInfo : mDishCategoryListInfo.category_list) {
                        // Matches by dish_category_id rather than by object, because
                        // modifyCategory and a loaded dish hold separate DishCategoryInfo objects.
                        if(dishCategoryInfo.dish_category_id.equals(categoryInfo.dish_category_id)){
                            dishCategoryInfo.isSelected = true;
                            break;
                        }
                    }
                }
            }
            return mDishCategoryListInfo.category_list;
        }
        return null;
    }

    /**
     * Linear scan that returns the first entry whose dish_category_id equals id. Returns null when
     * nothing matches or no list is loaded. id.equals is called on each entry, so id must be
     * non-null once a list is present.
     */
    public DishCategoryInfo getCategoryById(String id) {
        if (PatchProxy.isSupport(new Object[]{id}, this, changeQuickRedirect, false, 2976, new Class[]{String.class}, DishCategoryInfo.class)) {
            return (DishCategoryInfo) PatchProxy.accessDispatch(new Object[]{id}, this, changeQuickRedirect, false, 2976, new Class[]{String.class}, DishCategoryInfo.class);
        }
        if (mDishCategoryListInfo != null && mDishCategoryListInfo.category_list != null) {
            for (DishCategoryInfo categoryInfo : mDishCategoryListInfo.category_list) {
                if (id.equals(categoryInfo.dish_category_id)) {
                    return categoryInfo;
                }
            }
        }
        return null;
    }

    public String getDesc() {
        return mDish.dish_desc;
    }

    public String getInventory() {
        return mDish.left_num;
    }

    public String getPrice() {
        return mDish.price;
    }

    @Override
    public List<Week> getSelectedWeeks() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2988, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2988, new Class[0], List.class);
        }
        // Turns the stored day keys back into the shared Week objects, keeping the stored order.
        List<Week> weeks = new ArrayList<>();
        for (String s : mDish.week) {
            weeks.add(mWeeks.get(s));
        }
        return weeks;
    }

    public List<Specification> getSpecifications() {
        return mDish.norms;
    }

    @Override
    public List<Week> getWeekById(List<String> ids) {
        if (PatchProxy.isSupport(new Object[]{ids}, this, changeQuickRedirect, false, 2972, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{ids}, this, changeQuickRedirect, false, 2972, new Class[]{List.class}, List.class);
        }
        // Unknown ids are skipped rather than mapped to null. Example: ["0", "9", "6"] gives
        // [Monday, Sunday].
        List<Week> weeks = new ArrayList<>(7);
        for (String id : ids) {
            if (mWeeks.containsKey(id)) {
                weeks.add(mWeeks.get(id));
            }
        }
        return weeks;
    }

    @Override
    public List<Week> getWeeks() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2971, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2971, new Class[0], List.class);
        }
        // Always seven entries, Monday first, built by looking up keys "0" to "6". The same Week
        // instances are returned on every call.
        List<Week> weeks = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            weeks.add(mWeeks.get(String.valueOf(i)));
        }
        return weeks;
    }

    @Override
    public boolean hasInventory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2974, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2974, new Class[0], Boolean.TYPE);
        }
        // Only checks that the text is non-empty, not that it is a number, so "0" counts as having
        // inventory.
        if (!TextUtils.isEmpty(mDish.left_num)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2975, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2975, new Class[0], Boolean.TYPE);
        }
        if (!TextUtils.isEmpty(mDish.price)) {
            return true;
        }
        return false;
    }

    public boolean hasSpecification(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2969, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2969, new Class[0], Boolean.TYPE);
        }
        // Null-safe, unlike most methods here, which assume norms is non-null.
        if (mDish.norms != null && !mDish.norms.isEmpty()) {
            return true;
        }
        return false;
    }

    @Override
    public void initDish(String categoryId) {
        if (PatchProxy.isSupport(new Object[]{categoryId}, this, changeQuickRedirect, false, 2979, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{categoryId}, this, changeQuickRedirect, false, 2979, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Fresh dish with defaults: all seven days selected, empty lists, inventory "99999",
        // minimum order "1", sale time following the shop's open time (same_open_time "1"), box
        // number "0" and an empty description. dish_id is left unset, which later makes save
        // upload rather than update.
        mDish = new Dish();
        mDish.week = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            mDish.week.add(String.valueOf(i));
        }
        mDish.dish_category_ids = new ArrayList<>();
        mDish.attr = new ArrayList<>();
        mDish.norms = new ArrayList<>();
        mDish.available_times = new ArrayList<>();
        // Finds the category only if loadCategories has already succeeded; otherwise the dish
        // starts with no category.
        DishCategoryInfo dishCategoryInfo = getCategoryById(categoryId);
        if (dishCategoryInfo != null) {
            // Adds the shared category object itself and flags it selected, whereas modifyCategory
            // stores copies.
            mDish.dish_category_ids.add(dishCategoryInfo);
            dishCategoryInfo.isSelected = true;
        }
        mDish.left_num = "99999";
        mDish.min_order_number = "1";
        mDish.same_open_time = "1";
        mDish.box_number = "0";
        mDish.dish_desc = "";
        if (mViewContract != null) {
            mViewContract.onDishInit(mDish);
        }
    }

    @Override
    public boolean isSupplierCreated() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2997, new Class[0], boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2997, new Class[0], boolean.class);
        }
        // True only for a present mDish whose supplier_dish_id is non-null and not exactly "0".
        return mDish != null && mDish.supplier_dish_id != null && !mDish.supplier_dish_id.equals("0");
    }

    @Override
    public void loadCategories() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2977, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2977, new Class[0], Void.TYPE);
            return;
        }
        // Asynchronous request. A transport failure, an error response and a success with a null
        // body all end in onDishCategoryLoadError; only a non-null body reaches
        // onDishCategoryLoaded.
        NetInterface.getDishCategory(new NetCallback<DishCategoryListInfo>() {

            @Override
            public void onCallFailure(Call call, IOException e) {
                if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 2957, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 2957, new Class[]{Call.class, IOException.class}, Void.TYPE);
                    return;
                }
                // Runs NetCallback's own failure handling before telling the view.
                super.onCallFailure(call, e);
                if (mViewContract != null) {
                    mViewContract.onDishCategoryLoadError();
                }
            }

            @Override
            public void onRequestFailure(int errorNo, String errorMsg, DishCategoryListInfo dishCategoryListInfo) {
                if (PatchProxy.isSupport(new Object[]{errorNo, errorMsg, dishCategoryListInfo}, this, changeQuickRedirect, false, 2959, new Class[]{Integer.TYPE, String.class, DishCategoryListInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{errorNo, errorMsg, dishCategoryListInfo}, this, changeQuickRedirect, false, 2959, new Class[]{Integer.TYPE, String.class, DishCategoryListInfo.class}, Void.TYPE);
                    return;
                }
                super.onRequestFailure(errorNo, errorMsg, dishCategoryListInfo);
                if (mViewContract != null) {
                    mViewContract.onDishCategoryLoadError();
                }
            }

            @Override
            public void onRequestSuccess(int statusCode, String responseString, DishCategoryListInfo dishCategoryListInfo) {
                if (PatchProxy.isSupport(new Object[]{statusCode, responseString, dishCategoryListInfo}, this, changeQuickRedirect, false, 2958, new Class[]{Integer.TYPE, String.class, DishCategoryListInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{statusCode, responseString, dishCategoryListInfo}, this, changeQuickRedirect, false, 2958, new Class[]{Integer.TYPE, String.class, DishCategoryListInfo.class}, Void.TYPE);
                    return;
                }
                // Stored even when null, which clears any earlier list, so getCategories and
                // getCategoryById return null afterwards.
                mDishCategoryListInfo = dishCategoryListInfo;
                if (mViewContract != null) {
                    if (mDishCategoryListInfo != null) {
                        mViewContract.onDishCategoryLoaded(mDishCategoryListInfo);
                    }else {
                        mViewContract.onDishCategoryLoadError();
                    }
                }
            }

        });
    }

    @Override
    public void loadDish(String dishId) {
        if (PatchProxy.isSupport(new Object[]{dishId}, this, changeQuickRedirect, false, 2978, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dishId}, this, changeQuickRedirect, false, 2978, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Asynchronous fetch of one dish by id. Failures of either kind end in onDishLoadError.
        NetInterface.getDish(dishId, new NetCallback<Dish>() {

            @Override
            public void onCallFailure(Call call, IOException e) {
                if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 2960, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 2960, new Class[]{Call.class, IOException.class}, Void.TYPE);
                    return;
                }
                super.onCallFailure(call, e);
                if (mViewContract != null) {
                    mViewContract.onDishLoadError();
                }
            }

            @Override
            public void onRequestFailure(int errorNo, String errorMsg, Dish dish) {
                if (PatchProxy.isSupport(new Object[]{errorNo, errorMsg, dish}, this, changeQuickRedirect, false, 2961, new Class[]{Integer.TYPE, String.class, Dish.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{errorNo, errorMsg, dish}, this, changeQuickRedirect, false, 2961, new Class[]{Integer.TYPE, String.class, Dish.class}, Void.TYPE);
                    return;
                }
                super.onRequestFailure(errorNo, errorMsg, dish);
                if (mViewContract != null) {
                    mViewContract.onDishLoadError();
                }
            }

            @Override
            public void onRequestSuccess(int statusCode, String responseString, Dish dish) {
                if (PatchProxy.isSupport(new Object[]{statusCode, responseString, dish}, this, changeQuickRedirect, false, 2962, new Class[]{Integer.TYPE, String.class, Dish.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{statusCode, responseString, dish}, this, changeQuickRedirect, false, 2962, new Class[]{Integer.TYPE, String.class, Dish.class}, Void.TYPE);
                    return;
                }
                // Replaces the dish being edited, even with null, so any earlier edits are
                // dropped.
                mDish = dish;
                if (mViewContract != null) {
                    if (mDish != null) {
                        // the server may omit empty lists
                        if (mDish.dish_category_ids == null) {
                            mDish.dish_category_ids = new ArrayList<>();
                        }
                        if (mDish.norms == null) {
                            mDish.norms = new ArrayList<>();
                        }
                        if (mDish.week == null) {
                            mDish.week = new ArrayList<>();
                        }
                        if (mDish.attr == null) {
                            mDish.attr = new ArrayList<>();
                        }
                        if (mDish.available_times == null) {
                            mDish.available_times = new ArrayList<>();
                        }
                        mViewContract.onDishLoaded(mDish);
                    }else {
                        mViewContract.onDishLoadError();
                    }
                }
            }

        });
    }

    @Override
    public void modifyAttr(Attr attr, int index) {
        if (PatchProxy.isSupport(new Object[]{attr, index}, this, changeQuickRedirect, false, 2987, new Class[]{Attr.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{attr, index}, this, changeQuickRedirect, false, 2987, new Class[]{Attr.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Replaces the entry at index with the given object; the index must be in range.
        mDish.attr.set(index, attr);
        if (mViewContract != null) {
            mViewContract.notifyAttrChanged(mDish.attr);
        }
    }

    @Override
    public void modifyBoxNum(String boxNum) {
        // Plain field setter with no view notification. Values are stored as typed and are only
        // checked by checkOK.
        mDish.box_number = boxNum;
    }

    @Override
    public void modifyCategory(List<DishCategoryInfo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 2980, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 2980, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Rebuilds the dish's category list from copies of the chosen entries. isSelected is not
        // copied, so the selection flags live only on the shared list that getCategories marks. An
        // empty list clears every category.
        mDish.dish_category_ids.clear();
        for (DishCategoryInfo info : list) {
            DishCategoryInfo temp = new DishCategoryInfo();
            temp.dish_category_id = info.dish_category_id;
            temp.wid = info.wid;
            temp.supplier_wid = info.supplier_wid;
            temp.supplier_dish_category_id = info.supplier_dish_category_id;
            temp.name = info.name;
            temp.rank = info.rank;
            temp.menu_count = info.menu_count;
            temp.id = info.id;
            mDish.dish_category_ids.add(temp);
        }
        if (mViewContract != null) {
            mViewContract.notifyCategoryChanged(mDish.dish_category_ids);
        }
    }

    @Override
    public void modifyDesc(String desc) {
        if (PatchProxy.isSupport(new Object[]{desc}, this, changeQuickRedirect, false, 2993, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{desc}, this, changeQuickRedirect, false, 2993, new Class[]{String.class}, Void.TYPE);
            return;
        }
        mDish.dish_desc = desc;
        if (mViewContract != null) {
            mViewContract.notifyDescChanged(desc);
        }
    }

    @Override
    public void modifyDish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2996, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2996, new Class[0], Void.TYPE);
            return;
        }
        // Sends the whole current dish as an update. Either failure kind ends in
        // onDishModifiedFailure; on success the response data is ignored and only
        // onDishModifiedSuccess is called.
        NetInterface.updateDish(mDish, new NetCallback() {

            @Override
            public void onCallFailure(Call call, IOException e) {
                if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 2966, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 2966, new Class[]{Call.class, IOException.class}, Void.TYPE);
                    return;
                }
                // Base handling runs first, then the view is told.
                super.onCallFailure(call, e);
                if (mViewContract != null) {
                    mViewContract.onDishModifiedFailure();
                }
            }

            @Override
            public void onRequestFailure(int errorNo, String errorMsg, Object data) {
                if (PatchProxy.isSupport(new Object[]{errorNo, errorMsg, data}, this, changeQuickRedirect, false, 2967, new Class[]{Integer.TYPE, String.class, Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{errorNo, errorMsg, data}, this, changeQuickRedirect, false, 2967, new Class[]{Integer.TYPE, String.class, Object.class}, Void.TYPE);
                    return;
                }
                super.onRequestFailure(errorNo, errorMsg, data);
                if (mViewContract != null) {
                    mViewContract.onDishModifiedFailure();
                }
            }

            @Override
            public void onRequestSuccess(int statusCode, String responseString, Object data) {
                if (PatchProxy.isSupport(new Object[]{statusCode, responseString, data}, this, changeQuickRedirect, false, 2968, new Class[]{Integer.TYPE, String.class, Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{statusCode, responseString, data}, this, changeQuickRedirect, false, 2968, new Class[]{Integer.TYPE, String.class, Object.class}, Void.TYPE);
                    return;
                }
                if (mViewContract != null) {
                    mViewContract.onDishModifiedSuccess();
                }
            }

        });
    }

    @Override
    public void modifyInventory(String inventory) {
        mDish.left_num = inventory;
    }

    @Override
    public void modifyMinOrderCount(String count) {
        mDish.min_order_number = count;
    }

    @Override
    public void modifyName(String name) {
        mDish.name = name;
    }

    @Override
    public void modifyPic(String url, String newurl) {
        if (PatchProxy.isSupport(new Object[]{url, newurl}, this, changeQuickRedirect, false, 2973, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, newurl}, this, changeQuickRedirect, false, 2973, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Both urls are stored as given. Passing two nulls, as removeImage does, clears the
        // picture, and getImage then returns an empty list.
        mDish.url = url;
        mDish.newurl = newurl;
        if (mViewContract != null) {
            mViewContract.notifyPicChanged(url, newurl);
        }
    }

    @Override
    public void modifyPrice(String price) {
        mDish.price = price;
    }

    @Override
    public void modifySpecification(Specification specification, int index) {
        if (PatchProxy.isSupport(new Object[]{specification, index}, this, changeQuickRedirect, false, 2984, new Class[]{Specification.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{specification, index}, this, changeQuickRedirect, false, 2984, new Class[]{Specification.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Copies five fields into the existing object instead of replacing it, so references from
        // getSpec see the change. Fields not listed here keep their old values.
        Specification specification1 = mDish.norms.get(index);
        specification1.name = specification.name;
        specification1.name_value = specification.name_value;
        specification1.current_price = specification.current_price;
        specification1.store_num = specification.store_num;
        specification1.is_select = specification.is_select;

        // Making this entry the default clears every other entry. Example: [A"1", B"0"] with B
        // edited to "1" at index 1 becomes [A"0", B"1"].
        if ("1".equals(specification.is_select)) {
            for (int i = 0; i < mDish.norms.size(); i++) {
                if (i != index) {
                    mDish.norms.get(i).is_select = "0";
                }
            }
        }
        if (mViewContract != null) {
            mViewContract.notifySpecificationChanged(mDish.norms);
        }
    }

    @Override
    public void modifyTime(Time time, int index) {
        if (PatchProxy.isSupport(new Object[]{time, index}, this, changeQuickRedirect, false, 2992, new Class[]{Time.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{time, index}, this, changeQuickRedirect, false, 2992, new Class[]{Time.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Replaces the slot at index; setSpecifiedWeekTime checks the range before calling this.
        mDish.available_times.set(index, time);
        if (mViewContract != null) {
            mViewContract.notifyTimeChanged(mDish.available_times);
        }
    }

    @Override
    public void saveDish(final boolean isContinue) {
        // The boolean is boxed as a byte 1 or 0 for the patch dispatch call.
        if (PatchProxy.isSupport(new Object[]{isContinue ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 2995, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{isContinue ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 2995, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Uploads the dish as new. isContinue is captured so the success callback can pass it on
        // to the view.
        NetInterface.uploadDish(mDish, new NetCallback() {

            @Override
            public void onCallFailure(Call call, IOException e) {
                if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 2965, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 2965, new Class[]{Call.class, IOException.class}, Void.TYPE);
                    return;
                }
                super.onCallFailure(call, e);
                if (mViewContract != null) {
                    mViewContract.onDishSaveFailure();
                }
            }

            @Override
            public void onRequestFailure(int errorNo, String errorMsg, Object data) {
                if (PatchProxy.isSupport(new Object[]{errorNo, errorMsg, data}, this, changeQuickRedirect, false, 2963, new Class[]{Integer.TYPE, String.class, Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{errorNo, errorMsg, data}, this, changeQuickRedirect, false, 2963, new Class[]{Integer.TYPE, String.class, Object.class}, Void.TYPE);
                    return;
                }
                super.onRequestFailure(errorNo, errorMsg, data);
                if (mViewContract != null) {
                    mViewContract.onDishSaveFailure();
                }
            }

            @Override
            public void onRequestSuccess(int statusCode, String responseString, Object data) {
                if (PatchProxy.isSupport(new Object[]{statusCode, responseString, data}, this, changeQuickRedirect, false, 2964, new Class[]{Integer.TYPE, String.class, Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{statusCode, responseString, data}, this, changeQuickRedirect, false, 2964, new Class[]{Integer.TYPE, String.class, Object.class}, Void.TYPE);
                    return;
                }
                if (mViewContract != null) {
                    // isContinue is handed back unchanged, and the view decides whether to stay
                    // open for another dish.
                    mViewContract.onDishSaveSuccess(isContinue);
                }
            }

        });
    }

    @Override
    public void setSaleTime(int index) {
        if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, 2981, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, false, 2981, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Tab 0 means a custom schedule ("0"); any other index means the sale time follows the
        // open time ("1"). Example: changeDishSaleTime(true) calls setSaleTime(0), which stores
        // "0" and sends the view the chosen days' names and time slots.
        if (index == 0) {
            mDish.same_open_time = "0";
        } else {
            mDish.same_open_time = "1";
        }

        if (mViewContract != null) {
            if ("1".equals(mDish.same_open_time)) {
                mViewContract.onDishSaleTimeWithOpenTimeSelected();
            } else {
                List<String> weeks = new ArrayList<>();
                for (String week : mDish.week) {
                    // Converts the stored day keys to display names in stored order, using the
                    // same table getWeeks reads.
                    weeks.add(mWeeks.get(week).displayName);
                }
                mViewContract.onDishSaleTimeCustomerSelected(weeks, mDish.available_times);
            }
        }
    }

    // ******************** 录入页（当前版本）的操作 ********************

    /**
     * Checks the form (checkOK shows the first problem) and sends it: a dish that has an id (loaded
     * for editing) is updated, any other is uploaded as new; isContinue then keeps the screen open
     * for the next dish.
     */
    public void save(boolean isContinue) {
        // mDish is checked first because checkOK dereferences it. A failed check has already shown
        // its alert, so this returns quietly.
        if (mDish == null || !checkOK()) {
            return;
        }
        // A dish with a dish_id came from loadDish and is updated. A dish from initDish has none
        // and is uploaded as new, in which case isContinue is passed along.
        if (!TextUtils.isEmpty(mDish.dish_id)) {
            modifyDish();
        } else {
            saveDish(isContinue);
        }
    }

    /**
     * A dish has one picture, so only the first picked path is used.
     */
    public void changeImage(List<String> imagePaths) {
        if (imagePaths != null && !imagePaths.isEmpty()) {
            // Delegates to the single-path overload, which ignores empty paths.
            changeImage(imagePaths.get(0));
        }
    }

    /**
     * Uploads the picked picture; the urls the server gives back become the dish's picture.
     */
    public void changeImage(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        // Asynchronous upload of the file. The picture is only replaced when errno is 0 and url is
        // non-empty; newurl is stored as returned, even if empty.
        NetInterface.uploadImageDish(new File(imagePath), new JsonFullCallback<UploadImgDishResponse>() {
            @Override
            public void onRequestComplete(UploadImgDishResponse responseObj) {
                if (responseObj != null && responseObj.errno == 0 && !TextUtils.isEmpty(responseObj.url)) {
                    modifyPic(responseObj.url, responseObj.newurl);
                } else {
                    // Shows the server's errmsg when there is one, and the generic upload-failed
                    // text otherwise.
                    if (responseObj != null && !TextUtils.isEmpty(responseObj.errmsg)) {
                        AlertMessage.show(responseObj.errmsg);
                    } else {
                        AlertMessage.show(R.string.tips_upload_failed);
                    }
                }
            }

            @Override
            public void onCallFailure(Call call, IOException e) {
                AlertMessage.show(R.string.tips_upload_failed);
            }

            // A cancelled upload is ignored, with no message and no change to the dish.
            @Override
            public void onCallCancel(Call call) {
            }
        });
    }

    /**
     * The dish's picture as the photo line shows it: a new list, empty when there is none.
     */
    public List<String> getImage() {
        List<String> images = new ArrayList<>();
        if (mDish != null) {
            // newurl wins when it is set. Example: newurl "" and url "u" gives ["u"]; both empty
            // gives [].
            String image = !TextUtils.isEmpty(mDish.newurl) ? mDish.newurl : mDish.url;
            if (!TextUtils.isEmpty(image)) {
                images.add(image);
            }
        }
        return images;
    }

    /**
     * The dish has one picture, so any index removes it.
     */
    public void removeImage(int index) {
        // The index is ignored because clearing both urls removes the single picture.
        modifyPic(null, null);
    }

    /**
     * Entry points for the current entry page. Like this one, the next four forward unchanged to
     * the modify setters, which store the text without notifying the view.
     */
    public void changeDishName(String name) {
        modifyName(name);
    }

    public void changeInventory(String inventory) {
        modifyInventory(inventory);
    }

    public void changePrice(String price) {
        modifyPrice(price);
    }

    public void changeMinCount(String count) {
        modifyMinOrderCount(count);
    }

    public void changeBoxNum(String boxNum) {
        modifyBoxNum(boxNum);
    }

    public void changeDishCategory(List<DishCategoryInfo> categories) {
        // A null list is ignored, while an empty list clears every category through
        // modifyCategory.
        if (categories != null) {
            modifyCategory(categories);
        }
    }

    /**
     * The dish is sold during the shop's open time (tab 1).
     */
    public void changeDishSaleTime() {
        setSaleTime(1);
    }

    /**
     * custom: the dish is sold on the chosen weeks and time slots (tab 0).
     */
    public void changeDishSaleTime(boolean custom) {
        setSaleTime(custom ? 0 : 1);
    }

    /**
     * Template for a new specification: the dish's single price and inventory so far, default
     * when it is the first one.
     */
    public Specification getTemSpec() {
        // The name is always the fixed "guige". The price and inventory are copied from the
        // dish-level fields, so values typed before adding the first specification carry over.
        // mDish must be set.
        Specification specification = new Specification();
        specification.name = "guige";
        specification.current_price = mDish.price;
        specification.store_num = mDish.left_num;
        // Example: with no specifications yet, the template is "1", and addSpecification then
        // makes it the one default; later templates start as "0".
        specification.is_select = mDish.norms.isEmpty() ? "1" : "0";
        return specification;
    }

    /**
     * The specification with this name (name_value), or null.
     */
    public Specification getSpec(String name) {
        // Looks the specification up by name_value, not by name, the same way deletedSpec and
        // saveSpec do.
        int index = indexOfSpec(name);
        return index < 0 ? null : mDish.norms.get(index);
    }

    public void deletedSpec(String name) {
        // An unknown name does nothing, and the view is not notified.
        int index = indexOfSpec(name);
        if (index >= 0) {
            deleteSpecification(index);
        }
    }

    /**
     * Result of the specification editor: a new one is added, an edited one replaces the one
     * named originName.
     */
    public void saveSpec(boolean edit, String originName, Specification specification) {
        // An edit whose originName is no longer found falls back to adding. Example: editing
        // "large" after it was deleted appends the result as a new entry.
        int index = edit ? indexOfSpec(originName) : -1;
        if (index >= 0) {
            modifySpecification(specification, index);
        } else {
            addSpecification(specification);
        }
    }

    private int indexOfSpec(String name) {
        for (int i = 0; i < mDish.norms.size(); i++) {
            // TextUtils.equals treats two nulls as equal, and the first match wins when names
            // repeat.
            if (TextUtils.equals(mDish.norms.get(i).name_value, name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Template for a new attribute: no name, no values yet.
     */
    public Attr getTemAttr() {
        Attr attr = new Attr();
        // Starts with an empty, non-null value list, so the editor can add values directly.
        attr.value = new ArrayList<>();
        return attr;
    }

    public Attr getAttr(int position) {
        // An out-of-range position, including a negative one, returns null instead of throwing.
        return position >= 0 && position < mDish.attr.size() ? mDish.attr.get(position) : null;
    }

    public void deletedAttr(int position) {
        // Out-of-range positions are ignored, so deleteAttr never receives a bad index from here.
        if (position >= 0 && position < mDish.attr.size()) {
            deleteAttr(position);
        }
    }

    /**
     * Result of the attribute editor: a new one is added, an edited one replaces the one named
     * originName.
     */
    public void saveAttr(boolean edit, String originName, Attr attr) {
        // Attributes are matched by name, and the first match wins. An edit whose originName is
        // not found is added as a new attribute.
        int index = -1;
        if (edit) {
            for (int i = 0; i < mDish.attr.size(); i++) {
                if (TextUtils.equals(mDish.attr.get(i).name, originName)) {
                    index = i;
                    break;
                }
            }
        }
        if (index >= 0) {
            modifyAttr(attr, index);
        } else {
            addAttr(attr);
        }
    }

    /**
     * A null list is ignored, while an empty list clears every day through chooseWeek.
     */
    public void setSaleWeeks(List<Week> weeks) {
        if (weeks != null) {
            chooseWeek(weeks);
        }
    }

    public void deleteWeekTime(int position) {
        // Out-of-range positions are ignored, so deleteTime never receives a bad index.
        if (position >= 0 && position < mDish.available_times.size()) {
            deleteTime(position);
        }
    }

    /**
     * Sets the time slot at index (-1 adds one). A slot must start before it ends; otherwise the
     * user is told and false is returned, so the picker can be shown again.
     */
    public boolean setSpecifiedWeekTime(int index, String from, String to) {
        // The times are compared as strings, so order is right only when both use the same
        // zero-padded format. Example: "09:00" to "21:30" passes, "21:00" to "09:00" fails, and
        // equal times fail.
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(to) || from.compareTo(to) >= 0) {
            AlertMessage.show(R.string.enter_product_sale_time_empty);
            return false;
        }
        Time time = new Time();
        time.start_time = from;
        time.end_time = to;
        // Any index outside the current slots, including -1, appends a new slot instead of
        // replacing one.
        if (index >= 0 && index < mDish.available_times.size()) {
            modifyTime(time, index);
        } else {
            addTime(time);
        }
        return true;
    }
}
