package com.baidu.lbs.commercialism.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Row tag that caches the name and divider views for recycled rows.
 */
public class PopShopFilterAdapter$ViewHolder {

    final PopShopFilterAdapter adapter;
    View divider;
    TextView shopNameTextView;

    PopShopFilterAdapter$ViewHolder(PopShopFilterAdapter popShopFilterAdapter) {

        this.adapter = popShopFilterAdapter;
    }
}
