package com.baidu.lbs.commercialism.zhuangqian_menu;

import com.baidu.lbs.widget.store.StoreModelErrorLayout;
import android.util.Log;

import com.baidu.lbs.widget.store.StoreModelErrorLayout.StoreShowErrorListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Retry handler for the error layout shown when the menu list is missing.
 */
public class StoreOperateFragment$3 implements StoreModelErrorLayout.StoreShowErrorListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final StoreOperateFragment storeOperateFragment;

    StoreOperateFragment$3(StoreOperateFragment fragment) {
        storeOperateFragment = fragment;
    }

    @Override
    public void refreshNetData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4957, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4957, new Class[0], Void.TYPE);
            return;
        }
        // Requests data and shows a loading state. Hiding it and re-rendering are left to the
        // change listener.
        storeOperateFragment.refreshData();
        Log.e("refreshData", "onErrorClick");
        storeOperateFragment.showLoading();
    }
}
