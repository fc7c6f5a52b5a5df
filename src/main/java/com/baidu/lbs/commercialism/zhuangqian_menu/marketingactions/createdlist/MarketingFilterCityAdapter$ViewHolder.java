package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one city row's views, filled once at inflation and reused through the view tag.
 */
public class MarketingFilterCityAdapter$ViewHolder {
    final MarketingFilterCityAdapter adapter;
    TextView leftTextView;
    ImageView nextImageView;
    TextView rightTextView;

    MarketingFilterCityAdapter$ViewHolder(MarketingFilterCityAdapter adapter2) {
        this.adapter = adapter2;
    }
}
