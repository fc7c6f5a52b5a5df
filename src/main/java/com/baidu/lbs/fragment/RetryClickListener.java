/*
 * The retry button reloads the current tab from page 1 through the fragment's refreshData.
 */
package com.baidu.lbs.fragment;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 重试监听
 */
class RetryClickListener implements OnClickListener {
    final ManageOrderFragment fragment;

    RetryClickListener(ManageOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.refreshData();
    }
}
