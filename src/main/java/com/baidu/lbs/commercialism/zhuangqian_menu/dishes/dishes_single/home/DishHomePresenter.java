/*
 * Turns dish home screen actions into network calls and maps each outcome to a numeric code for
 * the view. Category and dish list requests share two long-lived callbacks, which report 0 for an
 * empty list, 1 for a non-empty one and 2 for any failure, and also flag error code -409 through
 * onCookieExpired. Shelf changes and deletion each create a one-off callback that shows a toast on
 * success and reports 1 or 2 through onActionResonse. The last category response is kept and can
 * be read back with getDishCategoryListInfo.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.home;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.DishCategoryListInfo;
import com.baidu.lbs.net.type.DishMenuInfo;
import com.baidu.lbs.net.type.DishMenuListInfo;
import com.baidu.lbs.net.type.DishMenuShelfParams;
import com.baidu.lbs.util.AlertMessage;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DishHomePresenter implements DishHomeContract.DishHomePresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by the constructor; every callback calls into it, so it must be non-null before any
     * request is sent.
     */
    DishHomeContract.DishHomeView dishHomeView;
    /**
     * Last category data from a success callback, replaced on each one, including those with a
     * nonzero errNo.
     */
    private DishCategoryListInfo dishCategoryListInfo;
    // result codes: 0 = success with empty data, 1 = success, 2 = failure; -409 = cookie expired
    private NetCallback<DishCategoryListInfo> dishCategoryCallback = new NetCallback<DishCategoryListInfo>() {
        @Override
        public void onRequestSuccess(int errNo, String errMsg, DishCategoryListInfo data) {
            // Cached before the errNo check, so a success with nonzero errNo still replaces the
            // stored data even though the view hears nothing.
            setDishCategoryListInfo(data);
            if (errNo == 0) {
                // When errNo is 0 this relies on data and its category_list being non-null.
                if (data.category_list.size() == 0) {
                    dishHomeView.onDishCategoryResponse(data, 0);
                } else {
                    dishHomeView.onDishCategoryResponse(data, 1);
                }
            }
        }

        @Override
        public void onRequestFailure(int errCode, String message, DishCategoryListInfo data) {
            // Base handling runs first; the view then gets code 2 with whatever data the failure
            // carried, and for -409 also gets onCookieExpired, in that order.
            super.onRequestFailure(errCode, message, data);
            dishHomeView.onDishCategoryResponse(data, 2);
            if (errCode == -409) {
                dishHomeView.onCookieExpired(errCode);
            }
        }

        @Override
        public void onCallFailure(Call call, IOException e) {
            super.onCallFailure(call, e);
            // A transport failure has no body, so the view must accept a null response with code
            // 2.
            dishHomeView.onDishCategoryResponse(null, 2);
        }
    };
    private NetCallback<DishMenuListInfo> dishListCallback = new NetCallback<DishMenuListInfo>() {
        @Override
        public void onRequestSuccess(int errNo, String errMsg, DishMenuListInfo data) {
            if (errNo == 0) {
                // menu_list is an array, so emptiness is checked by length; with errNo 0, data and
                // menu_list must be non-null.
                if (data.menu_list.length == 0) {
                    dishHomeView.onDishListResponse(data, 0);
                } else {
                    dishHomeView.onDishListResponse(data, 1);
                }
            }
        }

        @Override
        public void onRequestFailure(int errCode, String message, DishMenuListInfo data) {
            super.onRequestFailure(errCode, message, data);
            // Same failure mapping as the category callback: code 2 first, then the cookie check
            // for -409.
            dishHomeView.onDishListResponse(data, 2);
            if (errCode == -409) {
                dishHomeView.onCookieExpired(errCode);
            }
        }

        @Override
        public void onCallFailure(Call call, IOException e) {
            super.onCallFailure(call, e);
            dishHomeView.onDishListResponse(null, 2);
        }
    };

    public DishHomePresenter(DishHomeContract.DishHomeView dishHomeView) {
        this.dishHomeView = dishHomeView;
    }

    /**
     * Wraps one dish's id and type in a single-element list and serializes it with Gson, so both
     * shelf calls send a JSON array holding one object.
     */
    private String getDishJson(DishMenuInfo info) {
        // If a Robust patch is installed for this method, accessDispatch runs it and its result is
        // returned in place of the body below; the other methods follow the same pattern.
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, 3224, new Class[]{DishMenuInfo.class},
                String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, 3224,
                    new Class[]{DishMenuInfo.class}, String.class);
        }
        List<DishMenuShelfParams> results = new ArrayList<DishMenuShelfParams>();
        DishMenuShelfParams temp = new DishMenuShelfParams();
        temp.dish_id = info.dish_id;
        temp.dish_type = info.dish_type;
        results.add(temp);
        return new Gson().toJson(results);
    }

    @Override
    public void deleteSingleDish(String dishId) {
        if (PatchProxy.isSupport(new Object[]{dishId}, this, changeQuickRedirect, false, 3221, new Class[]{String.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dishId}, this, changeQuickRedirect, false, 3221,
                    new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Deletion goes by id string alone; success shows a toast then reports 1, and both failure
        // paths report 2 without checking for an expired cookie.
        NetInterface.delSingleDish("", dishId, new NetCallback<Void>() {
            @Override
            public void onRequestSuccess(int errNo, String errMsg, Void data) {
                AlertMessage.show(R.string.dish_delete_success);
                dishHomeView.onActionResonse(1);
            }

            @Override
            public void onRequestFailure(int errCode, String message, Void data) {
                super.onRequestFailure(errCode, message, data);
                dishHomeView.onActionResonse(2);
            }

            @Override
            public void onCallFailure(Call call, IOException e) {
                super.onCallFailure(call, e);
                dishHomeView.onActionResonse(2);
            }
        });
    }

    public DishCategoryListInfo getDishCategoryListInfo() {
        return dishCategoryListInfo;
    }

    @Override
    public void requestDishCategory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3219, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3219,
                    new Class[0], Void.TYPE);
            return;
        }
        // Routes through the shared category callback, so the result is cached and mapped to 0, 1
        // or 2 as above.
        NetInterface.getDishCategoryNoCancel(dishCategoryCallback);
    }

    @Override
    public void requestDishList(String categoryId) {
        if (PatchProxy.isSupport(new Object[]{categoryId}, this, changeQuickRedirect, false, 3220, new Class[]{String.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{categoryId}, this, changeQuickRedirect, false, 3220,
                    new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The category id is passed through unchanged; the reply lands in the shared dish list
        // callback.
        NetInterface.getSingleCategory(categoryId, dishListCallback);
    }

    /**
     * Also called by the category callback on every successful response.
     */
    public void setDishCategoryListInfo(DishCategoryListInfo dishCategoryListInfo) {
        this.dishCategoryListInfo = dishCategoryListInfo;
    }

    @Override
    public void setDishOffSell(DishMenuInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, 3223, new Class[]{DishMenuInfo.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, 3223,
                    new Class[]{DishMenuInfo.class}, Void.TYPE);
            return;
        }
        // The JSON is built before the request, so info must be non-null; success shows the
        // off-shelf toast and reports 1, failures report 2.
        NetInterface.offShelfDish(getDishJson(info), new NetCallback<Void>() {
            @Override
            public void onRequestSuccess(int errNo, String errMsg, Void data) {
                AlertMessage.show(R.string.dish_off_shelf_success);
                dishHomeView.onActionResonse(1);
            }

            @Override
            public void onRequestFailure(int errCode, String message, Void data) {
                super.onRequestFailure(errCode, message, data);
                dishHomeView.onActionResonse(2);
            }

            @Override
            public void onCallFailure(Call call, IOException e) {
                super.onCallFailure(call, e);
                dishHomeView.onActionResonse(2);
            }
        });
    }

    @Override
    public void setDishOnSell(DishMenuInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, 3222, new Class[]{DishMenuInfo.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, 3222,
                    new Class[]{DishMenuInfo.class}, Void.TYPE);
            return;
        }
        // Mirror of setDishOffSell using the on-shelf request and toast.
        NetInterface.onShelfDish(getDishJson(info), new NetCallback<Void>() {
            @Override
            public void onRequestSuccess(int errNo, String errMsg, Void data) {
                AlertMessage.show(R.string.dish_on_shelf_success);
                dishHomeView.onActionResonse(1);
            }

            @Override
            public void onRequestFailure(int errCode, String message, Void data) {
                super.onRequestFailure(errCode, message, data);
                dishHomeView.onActionResonse(2);
            }

            @Override
            public void onCallFailure(Call call, IOException e) {
                super.onCallFailure(call, e);
                dishHomeView.onActionResonse(2);
            }
        });
    }
}
