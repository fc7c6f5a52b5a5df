package com.baidu.lbs.commercialism.adapter;

import android.view.View;

/**
 * Menu callbacks. Each runs after the popup has closed and receives the tapped row.
 */
public interface FirstPagePushdataTitlebarLayout$OnMenuClickListener {
    void onCancelTopClick(View view);

    void onDislikeClick(View view);

    void onTopClick(View view);
}
