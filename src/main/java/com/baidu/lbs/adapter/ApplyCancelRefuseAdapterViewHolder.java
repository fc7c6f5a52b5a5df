package com.baidu.lbs.adapter;

import android.widget.TextView;

/**
 * Caches the text view of one refusal reason row, together with the adapter that created it.
 */
class ApplyCancelRefuseAdapterViewHolder {

    final ApplyCancelRefuseAdapter adapter;
    TextView textView;

    ApplyCancelRefuseAdapterViewHolder(ApplyCancelRefuseAdapter adapter) {
        this.adapter = adapter;
    }
}
