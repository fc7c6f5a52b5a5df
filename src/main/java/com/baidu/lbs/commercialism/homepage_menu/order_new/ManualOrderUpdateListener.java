/*
 * Reacts to ManualConfirmManager's notice that a manual-order refresh ended. It chooses between
 * the list and the error screen and ends the pull-to-refresh gesture in both cases.
 */
package com.baidu.lbs.commercialism.homepage_menu.order_new;

import com.baidu.lbs.manager.ManualConfirmManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

class ManualOrderUpdateListener implements ManualConfirmManager.ManualOrderUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final NewOrderView orderView;

    ManualOrderUpdateListener(NewOrderView view) {
        this.orderView = view;
    }

    @Override
    public void notifyOrderDataUpdate(int status) {
        if (PatchProxy.isSupport(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 1344, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 1344, new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (status == 0) {
            orderView.showListView();
            orderView.mRecyclerView.refreshData();
            orderView.mFirstPageDataManager.refreshData();
            orderView.mPulltoRefreshLayout.refreshFinish(0);
        } else {
            orderView.showErrorView();
            orderView.mPulltoRefreshLayout.refreshFinish(1);
        }
    }
}
