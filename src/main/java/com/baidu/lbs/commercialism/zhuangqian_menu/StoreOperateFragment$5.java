package com.baidu.lbs.commercialism.zhuangqian_menu;

import com.baidu.lbs.manager.StoreOperateDataManager.StoreOperateDataChangedListener;
import com.baidu.lbs.manager.StoreOperateDataManager;
import com.baidu.lbs.net.type.StoreOperateInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Receives results from StoreOperateDataManager. It is registered in initListeners and removed in
 * onDestroy.
 */
public class StoreOperateFragment$5 implements StoreOperateDataManager.StoreOperateDataChangedListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final StoreOperateFragment storeOperateFragment;

    @Override
    public void onStoreOperateDataChanged(StoreOperateInfo storeoperateinfo) {
        if (PatchProxy.isSupport(new Object[]{storeoperateinfo}, this, changeQuickRedirect, false, 4959, new Class[]{StoreOperateInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{storeoperateinfo}, this, changeQuickRedirect, false, 4959, new Class[]{StoreOperateInfo.class}, Void.TYPE);
            return;
        } else {
            // Loading is hidden before re-rendering, so a retry's loading state always ends on
            // success.
            storeOperateFragment.hideLoading();
            storeOperateFragment.refresh(storeoperateinfo);
            return;
        }
    }

    @Override
    public void onFail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4960, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4960, new Class[0], Void.TYPE);
            return;
        } else {
            // A failure ends loading and redraws from the cached data, so without a menu list the
            // loading placeholder gives way to the error layout and its retry.
            storeOperateFragment.hideLoading();
            storeOperateFragment.refresh(StoreOperateDataManager.getInstance().getData());
            return;
        }
    }

    StoreOperateFragment$5(StoreOperateFragment fragment) {
        storeOperateFragment = fragment;
    }
}
