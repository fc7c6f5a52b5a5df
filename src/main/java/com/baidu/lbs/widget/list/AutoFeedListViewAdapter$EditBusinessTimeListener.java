package com.baidu.lbs.widget.list;

import android.view.View;

import com.baidu.lbs.model.ShopBusinessTime;

/**
 * Callback for taps inside a row. The clicked view lets the caller tell start, end and delete
 * apart.
 */
public interface AutoFeedListViewAdapter$EditBusinessTimeListener {
    void editTimeCallBack(int position, View view, ShopBusinessTime time);
}
