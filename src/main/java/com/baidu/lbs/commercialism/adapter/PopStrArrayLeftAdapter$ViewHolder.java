package com.baidu.lbs.commercialism.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row tag that caches the name, count and arrow views for recycled rows.
 */
public class PopStrArrayLeftAdapter$ViewHolder {

    final PopStrArrayLeftAdapter adapter;
    ImageView nextImageView;
    TextView leftTextView;
    TextView rightTextView;

    PopStrArrayLeftAdapter$ViewHolder(PopStrArrayLeftAdapter popStrArrayLeftAdapter) {

        this.adapter = popStrArrayLeftAdapter;
    }
}
