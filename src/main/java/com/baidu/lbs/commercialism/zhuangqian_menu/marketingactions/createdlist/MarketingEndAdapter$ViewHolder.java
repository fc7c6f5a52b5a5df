package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one row's child views, set once when the row is inflated.
 */
public class MarketingEndAdapter$ViewHolder {
    final MarketingEndAdapter adapter;
    TextView desc;
    ImageView icon;
    TextView name;

    MarketingEndAdapter$ViewHolder(MarketingEndAdapter adapter) {
        this.adapter = adapter;
    }
}
