/*
 * Handles the customer-count request: success passes customer number, price and coupon amount into
 * the scroll view, and either failure opens the activity's retry dialog.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.guestseeker;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.type.GuestSeekerCustomer;

import java.io.IOException;

import okhttp3.Call;

public class CustomerCountCallback extends NetCallback<GuestSeekerCustomer> {

    final GuestSeekerCouponCreateActivity activity;

    CustomerCountCallback(GuestSeekerCouponCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestSuccess(int code, String msg, GuestSeekerCustomer data) {
        activity.comLoadingScrollViewPull.refreshShopListData(data.customer_num, data.kedan_price, data.coupon_amount);
        // Publishing stays disabled when the count is exactly "0"; any other value, null included,
        // enables it again after onActivityResult disabled it before the request.
        if (!"0".equals(data.customer_num)) {
            activity.publishTv.setEnabled(true);
        }
    }

    @Override
    public void onRequestFailure(int code, String msg, GuestSeekerCustomer data) {
        activity.showDialog();
    }

    @Override
    public void onCallFailure(Call call, IOException e) {
        activity.showDialog();
    }
}
