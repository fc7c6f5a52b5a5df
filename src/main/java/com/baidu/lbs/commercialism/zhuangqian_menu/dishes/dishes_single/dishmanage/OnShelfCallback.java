/*
 * Handles on-shelf requests as the counterpart of OffShelfCallback. On success it sets dish_status
 * "1" on each dish in mDishes whose id is a key of the map from batchOnShelf, clears every
 * selection, and notifies the view. Failures go only to the base handler, with no change to the
 * list.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.dishmanage;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.type.DishMenuInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class OnShelfCallback extends NetCallback<Void> {

    public static ChangeQuickRedirect changeQuickRedirect;
    final HashMap dishes;
    final DishManagePresenter presenter;

    OnShelfCallback(DishManagePresenter presenter, HashMap hashMap) {
        this.presenter = presenter;
        this.dishes = hashMap;
    }

    @Override
    public void onRequestFailure(int code, String message, Void data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(code), message, data}, this, changeQuickRedirect, false, 3101, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(code), message, data}, this, changeQuickRedirect, false, 3101, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
        } else {
            // Code -409 gets no special handling here, unlike in OffShelfCallback.
            super.onRequestFailure(code, message, data);
        }
    }

    @Override
    public void onRequestSuccess(int code, String message, Void data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(code), message, data}, this, changeQuickRedirect, false, 3100, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(code), message, data}, this, changeQuickRedirect, false, 3100, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
            return;
        }
        for (DishMenuInfo dish : presenter.mDishes) {
            // A key whose dish is no longer in mDishes is simply skipped, and extra dishes not in
            // the map keep their status.
            if (dishes.containsKey(dish.dish_id)) {
                dish.dish_status = "1";
            }
            dish.isSelected = false;
        }
        presenter.mViewContract.onBatchOnShelfSucceed();
    }
}
