/*
 * Closes the coupon creation activity once the scroll view reports that a coupon was created.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.guestseeker;

public class CreateSuccessListener implements CouponCreateScrollview.OnCreateSuccessListener {

    final GuestSeekerCouponCreateActivity activity;

    CreateSuccessListener(GuestSeekerCouponCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.finish();
    }
}
