/*
 * Connects the pull-to-refresh list's two gestures to CommodityListActivity: pulling down restarts
 * the current tab at page one through refreshData, and pulling up loads the next page through
 * getData.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommodityListActivity activity;

    RefreshListener(CommodityListActivity commodityListActivity) {
        this.activity = commodityListActivity;
    }

    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        if (PatchProxy.isSupport(new Object[]{pullToRefreshBase}, this, changeQuickRedirect, false, 2698, new Class[]{PullToRefreshBase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pullToRefreshBase}, this, changeQuickRedirect, false, 2698, new Class[]{PullToRefreshBase.class}, Void.TYPE);
        } else {
            // refresh only ever sets PULL_FROM_END or DISABLED, so this path is reached only if
            // the list allows pulling from the start some other way.
            this.activity.refreshData();
        }
    }

    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        if (PatchProxy.isSupport(new Object[]{pullToRefreshBase}, this, changeQuickRedirect, false, 2699, new Class[]{PullToRefreshBase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pullToRefreshBase}, this, changeQuickRedirect, false, 2699, new Class[]{PullToRefreshBase.class}, Void.TYPE);
        } else {
            // getData fetches only while the current tab's can-load-more flag is set, and refresh
            // enables pulling from the end only in that case and outside edit mode.
            this.activity.getData();
        }
    }
}
