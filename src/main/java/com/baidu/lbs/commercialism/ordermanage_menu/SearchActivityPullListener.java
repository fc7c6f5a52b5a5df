/*
 * Connects the pull-to-refresh list on the search screen to SearchActivity. Pulling down and
 * pulling up both call the activity's getData, so this listener makes no distinction between
 * refreshing and loading more. Any difference between the two must come from state the activity
 * holds.
 */
package com.baidu.lbs.commercialism.ordermanage_menu;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SearchActivityPullListener implements OnRefreshListener2<ListView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SearchActivity activity;

    SearchActivityPullListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // If a patch is registered, PatchProxy hands the event to it instead; otherwise the
        // activity is asked for data.
        if (PatchProxy.isSupport(new Object[]{pullToRefreshBase}, this, changeQuickRedirect, false, 2331, new Class[]{PullToRefreshBase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pullToRefreshBase}, this, changeQuickRedirect, false, 2331, new Class[]{PullToRefreshBase.class}, Void.TYPE);
        } else {
            this.activity.getData();
        }
    }

    /**
     * Pull-up has the same body as pull-down; only the patch id passed to PatchProxy differs.
     */
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        if (PatchProxy.isSupport(new Object[]{pullToRefreshBase}, this, changeQuickRedirect, false, 2332, new Class[]{PullToRefreshBase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pullToRefreshBase}, this, changeQuickRedirect, false, 2332, new Class[]{PullToRefreshBase.class}, Void.TYPE);
        } else {
            this.activity.getData();
        }
    }
}
