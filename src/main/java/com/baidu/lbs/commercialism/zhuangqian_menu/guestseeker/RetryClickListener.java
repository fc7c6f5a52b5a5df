/*
 * Retry button handler in the scroll view that reruns the activity's full default-coupon load,
 * showing the spinner again.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.guestseeker;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {

    final GuestSeekerCouponCreateActivity activity;

    RetryClickListener(GuestSeekerCouponCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.refreshData();
    }
}
