package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import android.view.View;
import android.widget.TextView;

/**
 * Caches one row's child views so recycled rows skip repeated lookups.
 */
public class ProductCategoryAdapter$ViewHolder {
    View divider;
    View icon;
    TextView text;
    final ProductCategoryAdapter adapter;

    ProductCategoryAdapter$ViewHolder(ProductCategoryAdapter adapter) {
        this.adapter = adapter;
    }
}
