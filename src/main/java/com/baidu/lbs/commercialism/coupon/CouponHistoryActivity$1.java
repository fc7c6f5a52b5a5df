/*
 * Click listener for the history screen that calls onBackPressed only when the clicked view is the
 * activity's back button.
 */
package com.baidu.lbs.commercialism.coupon;

import android.view.View;

class CouponHistoryActivity$1
        implements View.OnClickListener
{
    final CouponHistoryActivity activity;

    CouponHistoryActivity$1(CouponHistoryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if (view == activity.mBtnBack)
            activity.onBackPressed();
    }
}
