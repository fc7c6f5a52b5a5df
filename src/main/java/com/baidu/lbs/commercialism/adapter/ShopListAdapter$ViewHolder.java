package com.baidu.lbs.commercialism.adapter;

import android.widget.TextView;

/**
 * Holds the shop-name TextView, looked up once when the row is inflated.
 */
public class ShopListAdapter$ViewHolder {
   final  ShopListAdapter adapter;
    TextView textView;

    ShopListAdapter$ViewHolder(final ShopListAdapter adapter) {
        this.adapter = adapter;
    }
}
