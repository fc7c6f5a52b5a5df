/*
 * Maps pull gestures onto the fragment. Pulling down reloads the current tab from page 1, and
 * pulling up requests its next page if more pages remain.
 */
package com.baidu.lbs.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * 拉伸监听
 */
class PullRefreshListener implements OnRefreshListener2<ListView> {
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
