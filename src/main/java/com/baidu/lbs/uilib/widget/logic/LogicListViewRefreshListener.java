/*
 * Routes the two pull gestures of the list to its LogicListView: a pull from the start reloads
 * from page 1 and a pull from the end fetches the next page.
 */
package com.baidu.lbs.uilib.widget.logic;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LogicListViewRefreshListener implements OnRefreshListener2<ListView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LogicListView logicListView;

    LogicListViewRefreshListener(LogicListView logicListView) {
        this.logicListView = logicListView;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (PatchProxy.isSupport(new Object[]{refreshView}, this, changeQuickRedirect, false, 729, new Class[]{PullToRefreshBase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{refreshView}, this, changeQuickRedirect, false, 729, new Class[]{PullToRefreshBase.class}, Void.TYPE);
        } else {
            // refreshData resets the page and the accumulated list before sending the request, so
            // the results replace what is shown.
            this.logicListView.refreshData();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (PatchProxy.isSupport(new Object[]{refreshView}, this, changeQuickRedirect, false, 730, new Class[]{PullToRefreshBase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{refreshView}, this, changeQuickRedirect, false, 730, new Class[]{PullToRefreshBase.class}, Void.TYPE);
        } else {
            // getData requests mPageNo as it stands; dealResponseData has already advanced it
            // after the last successful page, so this fetches the next page.
            this.logicListView.getData();
        }
    }
}
