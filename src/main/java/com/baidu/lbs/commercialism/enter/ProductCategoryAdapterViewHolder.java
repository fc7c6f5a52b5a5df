/*
 * Caches one category row's text, icon and divider views so getView can skip repeated lookups.
 */
package com.baidu.lbs.commercialism.enter;

import android.view.View;
import android.widget.TextView;

class ProductCategoryAdapterViewHolder {
    TextView text;
    View icon;
    View divider;
    final ProductCategoryAdapter adapter;

    ProductCategoryAdapterViewHolder(ProductCategoryAdapter adapter) {
        this.adapter = adapter;
    }

}
