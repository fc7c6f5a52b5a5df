package com.baidu.lbs.commercialism.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Row tag that caches the text and divider views for recycled rows.
 */
public class PopStrArrayAdapter$ViewHolder {

    final PopStrArrayAdapter adapter;
    View divider;
    TextView textView;

    PopStrArrayAdapter$ViewHolder(PopStrArrayAdapter popStrArrayAdapter) {

        this.adapter = popStrArrayAdapter;
    }
}
