package com.baidu.lbs.commercialism.adapter;

import android.widget.TextView;

/**
 * 菜单推荐的viewholder
 *
 */
public class DishSugAdapter$ViewHolder {
    final DishSugAdapter adapter;

    /**
     * Caches the row's TextView so reused rows skip the findViewById lookup.
     */
    TextView dishSugTv;

    DishSugAdapter$ViewHolder(DishSugAdapter adapter) {
        this.adapter = adapter;
    }

}
