package com.baidu.lbs.commercialism.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Holds the row's views, found once when the row is inflated, so recycled rows skip findViewById.
 */
public class PopTypeFilterAdapter$ViewHolder {
   final  PopTypeFilterAdapter adapter;
    TextView typeNameTextView;
    View divider;

    PopTypeFilterAdapter$ViewHolder(final PopTypeFilterAdapter adapter) {
        this.adapter = adapter;
    }
}
