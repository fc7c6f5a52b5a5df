/*
 * Applies a successful off-shelf request to the presenter's mDishes. Dishes whose id is a key of
 * the map from batchOffShelf get dish_status "4", every dish is unselected, and the view is
 * notified. On failure the list is left unchanged, and code -409 starts a relogin through
 * LoginManager.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.dishmanage;

import android.app.Activity;
import android.util.Log;

import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.type.DishMenuInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class OffShelfCallback extends NetCallback<Void> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Map passed from batchOffShelf; only its keys are read, as dish ids.
     */
    final HashMap dishes;
    final DishManagePresenter presenter;

    OffShelfCallback(DishManagePresenter presenter, HashMap hashMap) {
        this.presenter = presenter;
        this.dishes = hashMap;
    }

    @Override
    public void onRequestFailure(int code, String message, Void data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(code), message, data}, this, changeQuickRedirect, false, 3103, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(code), message, data}, this, changeQuickRedirect, false, 3103, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
            return;
        }
        super.onRequestFailure(code, message, data);
        // The relogin call casts mViewContract to Activity, so this path requires the view to be
        // an Activity.
        if (code == -409) {
            LoginManager.getInstance().cookieExpiredRelogin((Activity) presenter.mViewContract);
            Log.e("cookieExpiredRelogin", "batchOffShelf");
        }
    }

    @Override
    public void onRequestSuccess(int code, String message, Void data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(code), message, data}, this, changeQuickRedirect, false, 3102, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(code), message, data}, this, changeQuickRedirect, false, 3102, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
            return;
        }
        for (DishMenuInfo menuInfo : presenter.mDishes) {
            if (dishes.containsKey(menuInfo.dish_id)) {
                menuInfo.dish_status = "4";
            }
            // Clearing isSelected on every dish, not just the matched ones, resets the whole
            // selection after the batch.
            menuInfo.isSelected = false;
        }
        presenter.mViewContract.onBatchOffShelfSucceed();
    }
}
