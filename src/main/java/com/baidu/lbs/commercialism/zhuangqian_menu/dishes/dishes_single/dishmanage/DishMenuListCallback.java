/*
 * Loads the dish list for the presenter. Each outcome empties the presenter's mDishes and then
 * calls onDishesDataCome with that list and a status value. The value is 2 when the call or the
 * request fails, 0 when the response holds no dishes, and 1 when the list was filled from
 * menu_list.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.dishmanage;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.type.DishMenuInfo;
import com.baidu.lbs.net.type.DishMenuListInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

public class DishMenuListCallback extends NetCallback<DishMenuListInfo> {

    public static ChangeQuickRedirect changeQuickRedirect;
    final DishManagePresenter presenter;

    DishMenuListCallback(DishManagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCallFailure(Call call, IOException e) {
        if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 3095, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 3095, new Class[]{Call.class, IOException.class}, Void.TYPE);
        } else {
            // Clearing keeps the view from showing dishes left over from an earlier load after a
            // network failure.
            presenter.mDishes.clear();
            presenter.mViewContract.onDishesDataCome(presenter.mDishes, 2);
        }
    }

    @Override
    public void onRequestFailure(int code, String message, DishMenuListInfo data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(code), message, data}, this, changeQuickRedirect, false, 3097, new Class[]{Integer.TYPE, String.class, DishMenuListInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(code), message, data}, this, changeQuickRedirect, false, 3097, new Class[]{Integer.TYPE, String.class, DishMenuListInfo.class}, Void.TYPE);
            return;
        }
        // The base handler runs first, then the list is emptied just as for a network failure.
        super.onRequestFailure(code, message, data);
        presenter.mDishes.clear();
        presenter.mViewContract.onDishesDataCome(presenter.mDishes, 2);
    }

    @Override
    public void onRequestSuccess(int code, String message, DishMenuListInfo data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(code), message, data}, this, changeQuickRedirect, false, 3096, new Class[]{Integer.TYPE, String.class, DishMenuListInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(code), message, data}, this, changeQuickRedirect, false, 3096, new Class[]{Integer.TYPE, String.class, DishMenuListInfo.class}, Void.TYPE);
            return;
        }
        // Cleared before the null checks, so a response without dishes leaves the list empty
        // rather than stale.
        presenter.mDishes.clear();
        if (data != null) {
            DishMenuInfo[] menuList = data.menu_list;
            // A null or zero-length menu_list is treated the same as a null response, giving
            // status 0.
            if (menuList == null || menuList.length == 0) {
                presenter.mViewContract.onDishesDataCome(presenter.mDishes, 0);
                return;
            }
            // Dishes are added in server order, and updateSort later derives ranks from this
            // order.
            for (DishMenuInfo dish : data.menu_list) {
                presenter.mDishes.add(dish);
            }
            presenter.mViewContract.onDishesDataCome(presenter.mDishes, 1);
        } else {
            presenter.mViewContract.onDishesDataCome(presenter.mDishes, 0);
        }
    }

}
