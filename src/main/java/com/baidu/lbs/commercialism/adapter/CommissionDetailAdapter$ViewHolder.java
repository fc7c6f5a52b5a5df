package com.baidu.lbs.commercialism.adapter;

import android.widget.TextView;

/**
 * Row cache stored as the view tag; it holds the three TextViews.
 */
public class CommissionDetailAdapter$ViewHolder {

    TextView name;

    TextView rateDesc;

    TextView rateFee;
}
