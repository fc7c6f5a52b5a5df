/*
 * Caches one weekday row's text, icon and divider views for reuse by getView.
 */
package com.baidu.lbs.commercialism.enter;

import android.view.View;
import android.widget.TextView;

class WeekAdapterViewHolder {
    TextView text;
    View icon;
    View divider;
    final WeekAdapter adapter;

    WeekAdapterViewHolder(WeekAdapter adapter) {
        this.adapter = adapter;
    }
}
