/*
 * Connects the pull-to-refresh gestures of NewOrderView's list to ManualConfirmManager: pulling
 * down asks for a fresh load and pulling up asks for more. The refreshView argument is not used.
 * The gesture's animation is ended elsewhere, by ManualOrderUpdateListener calling refreshFinish
 * on the view's layout.
 */
package com.baidu.lbs.commercialism.homepage_menu.order_new;

import com.baidu.lbs.manager.ManualConfirmManager;
import com.baidu.lbs.widget.PullToRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

class PullRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final NewOrderView orderView;

    PullRefreshListener(NewOrderView view) {
        this.orderView = view;
    }

    @Override
    public void onRefresh(PullToRefreshLayout refreshView) {
        if (PatchProxy.isSupport(new Object[]{refreshView}, this, changeQuickRedirect, false, 1339, new Class[]{PullToRefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{refreshView}, this, changeQuickRedirect, false, 1339, new Class[]{PullToRefreshLayout.class}, Void.TYPE);
        } else {
            // Uses the same call as the retry button and onSelect, so all three start the same
            // reload.
            ManualConfirmManager.getInstance().refreshData("");
        }
    }

    @Override
    public void onLoadMore(PullToRefreshLayout refreshView) {
        if (PatchProxy.isSupport(new Object[]{refreshView}, this, changeQuickRedirect, false, 1340, new Class[]{PullToRefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{refreshView}, this, changeQuickRedirect, false, 1340, new Class[]{PullToRefreshLayout.class}, Void.TYPE);
        } else {
            ManualConfirmManager.getInstance().loadData();
        }
    }
}
