/*
 * Maps the list's pull gestures to loads. Pulling down restarts the current tab at page 1 through
 * refreshData. Pulling up asks getData for the next page, which sends nothing when the tab has no
 * more data.
 */
package com.baidu.lbs.commercialism.ordermanage_menu;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

public class PullRefreshListener  implements OnRefreshListener2<ListView> {
    
	final ManageOrderFragment fragment;

    PullRefreshListener(ManageOrderFragment fragment) {
        this.fragment = fragment;
    }
	
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.refreshData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.getData();
    }
}
