/*
 * Opens the search screen for the fragment's selected day, then records a search-entry event
 * through StatService.
 */
package com.baidu.lbs.fragment;

import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.mobstat.StatService;

/**
 * 搜索监听
 */
class SearchClickListener implements OnClickListener {
    final ManageOrderFragment fragment;

    SearchClickListener(ManageOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startSearchActivity();

        StatService.onEvent(fragment.mContext, "order_manage", "搜索入口");
    }
}
