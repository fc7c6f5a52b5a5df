package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

import android.view.View;
import android.widget.TextView;

/**
 * Holds one shop row's views, filled once at inflation and reused via the tag.
 */
public class MarketingFilterShopAdapter$ViewHolder {
    final MarketingFilterShopAdapter adapter;
    View divider;
    TextView name;

    MarketingFilterShopAdapter$ViewHolder(MarketingFilterShopAdapter adapter2) {
        this.adapter = adapter2;
    }
}
