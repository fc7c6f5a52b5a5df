package com.baidu.lbs.commercialism.adapter;

import android.widget.TextView;

/**
 * Row tag that caches the TextView so recycled rows skip findViewById lookups.
 */
public class OrderOptionElementAdapter$ViewHolder {

    final OrderOptionElementAdapter adapter;
    TextView textView;

    OrderOptionElementAdapter$ViewHolder(OrderOptionElementAdapter orderOptionElementAdapter) {

        this.adapter = orderOptionElementAdapter;
    }
}
