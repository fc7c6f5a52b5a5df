/*
 * Handles a successful batch-delete response by dropping the deleted dishes from the presenter's
 * shared mDishes list and then telling the view. The presenter builds the id map of the dishes it
 * actually sent and hands it here. This callback consumes that map, removing each id as its dish
 * is taken out of the list.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.dishmanage;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.util.AlertMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class BatchDeleteCallback extends NetCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keyed by dish_id. An entry is removed once its dish leaves mDishes, and keys with no
     * matching dish stay in the map.
     */
    final HashMap dishesToBeDeleted;
    final DishManagePresenter presenter;

    BatchDeleteCallback(DishManagePresenter presenter, HashMap hashMap) {
        this.presenter = presenter;
        this.dishesToBeDeleted = hashMap;
    }

    @Override
    public void onRequestSuccess(int code, String message, Object data) {
        // If a Robust hot patch is registered for this method, the patched body runs instead and
        // the local body is skipped.
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(code), message, data}, this, changeQuickRedirect, false, 3104, new Class[]{Integer.TYPE, String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(code), message, data}, this, changeQuickRedirect, false, 3104, new Class[]{Integer.TYPE, String.class, Object.class}, Void.TYPE);
            return;
        }
        // Removing at index i moves the next dish down into i, and the inner loop then steps past
        // it. The outer loop repeats the scan until every id still in the list has been removed.
        boolean removed = true;
        while (removed && !dishesToBeDeleted.isEmpty()) {
            removed = false;
            for (int i = 0; i < presenter.mDishes.size(); i++) {
                String id = presenter.mDishes.get(i).dish_id;
                if (dishesToBeDeleted.containsKey(presenter.mDishes.get(i).dish_id)) {
                    presenter.mDishes.remove(i);
                    dishesToBeDeleted.remove(id);
                    removed = true;
                }
            }
        }
        AlertMessage.show(R.string.batch_delete_success);
        // Passes 0 when the list is now empty and 1 otherwise, the same rule batchDelete uses when
        // it had nothing to send.
        presenter.mViewContract.onBatchDeleteSucceed(presenter.mDishes.isEmpty() ? 0 : 1);
    }
}
