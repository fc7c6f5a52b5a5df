package com.baidu.lbs.commercialism.adapter;

import android.widget.TextView;

/**
 * 商品推荐的viewholder.
 *
 */
public class CommoditySugAdapter$ViewHolder {
    final CommoditySugAdapter adapter;

    /**
     * Caches the row's TextView so reused rows skip the findViewById lookup.
     */
    TextView textView;

    CommoditySugAdapter$ViewHolder(CommoditySugAdapter adapter) {
        this.adapter = adapter;
    }
}
