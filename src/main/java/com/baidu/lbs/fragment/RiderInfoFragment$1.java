package com.baidu.lbs.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class RiderInfoFragment$1 implements OnRefreshListener2<ListView> {

    RiderInfoFragment$1(RiderInfoFragment riderInfoFragment) {
        fragment = riderInfoFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pulltorefreshbase) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pulltorefreshbase) {
        fragment.getData();
    }

    final RiderInfoFragment fragment;
}
