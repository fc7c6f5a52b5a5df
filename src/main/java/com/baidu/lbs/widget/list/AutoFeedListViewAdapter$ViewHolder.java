package com.baidu.lbs.widget.list;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one row's views. It is stored as the row view's tag so later binds can reuse it.
 */
public class AutoFeedListViewAdapter$ViewHolder {
    public TextView textViewStart;
    public TextView textViewEnd;
    public ImageView imageViewDelete;

    final AutoFeedListViewAdapter adapter;

    public AutoFeedListViewAdapter$ViewHolder(AutoFeedListViewAdapter adapter) {
        this.adapter = adapter;
    }
}
