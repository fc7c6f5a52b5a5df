package com.baidu.lbs.commercialism.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Row tag that caches the text and divider views so recycled rows skip lookups.
 */
public class PopStrArrayCenterAdapter$ViewHolder {

    final PopStrArrayCenterAdapter adapter;
    View divider;
    TextView textView;

    PopStrArrayCenterAdapter$ViewHolder(PopStrArrayCenterAdapter popStrArrayCenterAdapter) {

        this.adapter = popStrArrayCenterAdapter;
    }
}
