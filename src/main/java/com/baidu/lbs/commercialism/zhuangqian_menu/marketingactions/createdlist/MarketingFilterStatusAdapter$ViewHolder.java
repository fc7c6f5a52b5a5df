package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

import android.view.View;
import android.widget.TextView;

/**
 * Caches one row's name and divider so recycled rows skip findViewById.
 */
public class MarketingFilterStatusAdapter$ViewHolder {
    View divider;
    TextView name;
    final MarketingFilterStatusAdapter adapter;

    MarketingFilterStatusAdapter$ViewHolder(MarketingFilterStatusAdapter adapter) {
        this.adapter = adapter;
    }
}
