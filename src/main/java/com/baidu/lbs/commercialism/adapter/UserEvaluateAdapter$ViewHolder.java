package com.baidu.lbs.commercialism.adapter;

import com.baidu.lbs.commercialism.order_detail.evaluate.UserEvaluateView;

/**
 * Holds the evaluation view, looked up once when the row is inflated and reused on recycled rows.
 */
public class UserEvaluateAdapter$ViewHolder {
   final  UserEvaluateAdapter adapter;
    UserEvaluateView userEvaluateView;

    UserEvaluateAdapter$ViewHolder(final UserEvaluateAdapter adapter) {
        this.adapter = adapter;
    }
}
