package com.baidu.lbs.commercialism.adapter;

import com.baidu.lbs.commercialism.order_detail.evaluate.RiderEvaluateResultView;

/**
 * Holds the result view, looked up once when the row is inflated and reused on recycled rows.
 */
public class RiderEvaluateAdapter$ViewHolder {
   final  RiderEvaluateAdapter adapter;
    RiderEvaluateResultView riderEvaluateResultView;

    RiderEvaluateAdapter$ViewHolder(final RiderEvaluateAdapter adapter) {
        this.adapter = adapter;
    }
}
