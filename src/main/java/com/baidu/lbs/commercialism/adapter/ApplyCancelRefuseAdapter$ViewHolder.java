package com.baidu.lbs.commercialism.adapter;

import android.widget.TextView;

/**
 * Keeps the row's TextView so a recycled row needs no lookup.
 */
public class ApplyCancelRefuseAdapter$ViewHolder {
    final ApplyCancelRefuseAdapter adapter;
    TextView textView;

    ApplyCancelRefuseAdapter$ViewHolder(ApplyCancelRefuseAdapter adapter) {
        this.adapter = adapter;
    }
}
