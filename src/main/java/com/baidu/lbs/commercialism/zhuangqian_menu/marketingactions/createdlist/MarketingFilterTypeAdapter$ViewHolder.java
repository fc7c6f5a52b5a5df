package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

import android.view.View;
import android.widget.TextView;

/**
 * Holds one row's name and divider views so getView skips repeated lookups.
 */
public class MarketingFilterTypeAdapter$ViewHolder {
    View divider;
    TextView name;
    final MarketingFilterTypeAdapter adapter;

    MarketingFilterTypeAdapter$ViewHolder(MarketingFilterTypeAdapter adapter) {
        this.adapter = adapter;
    }
}
