package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import android.widget.TextView;

/**
 * Per-row cache stored as the view's tag. textView is set when the row is inflated.
 */
public class CommodityCategoryOneAdapter$ViewHolder {
    TextView textView;
    final CommodityCategoryOneAdapter adapter;

    CommodityCategoryOneAdapter$ViewHolder(final CommodityCategoryOneAdapter adapter) {
        this.adapter = adapter;
    }
}
