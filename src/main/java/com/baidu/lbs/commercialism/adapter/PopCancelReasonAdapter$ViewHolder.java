package com.baidu.lbs.commercialism.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Row tag that caches the reason text and divider views for recycled rows.
 */
public class PopCancelReasonAdapter$ViewHolder {

    final PopCancelReasonAdapter adapter;
    View divider;
    TextView textView;

    PopCancelReasonAdapter$ViewHolder(PopCancelReasonAdapter popCancelReasonAdapter) {

        this.adapter = popCancelReasonAdapter;
    }
}
