/*
 * Relays the default-coupon request result to the coupon creation activity: success hands the data
 * to refreshUI with no error, while both failure paths call refreshUI in error mode with null
 * data.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.guestseeker;

import android.util.Log;

import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.type.GuestSeekerDefaultCouponInfo;

import java.io.IOException;

import okhttp3.Call;

public class CouponInfoCallback extends NetCallback<GuestSeekerDefaultCouponInfo> {

    final GuestSeekerCouponCreateActivity activity;

    CouponInfoCallback(GuestSeekerCouponCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestSuccess(int code, String msg, GuestSeekerDefaultCouponInfo data) {
        activity.refreshUI(false, data);
    }

    @Override
    public void onRequestFailure(int code, String msg, GuestSeekerDefaultCouponInfo data) {
        // Error mode hides the publish button; the relogin check below runs only after the UI has
        // been refreshed.
        activity.refreshUI(true, null);
        //cookie失效
        if (code == -409) {
            LoginManager.getInstance().cookieExpiredRelogin(activity);
            Log.e("cookieExpiredRelogin", "callback in GuestSeekerCouponCreateActivity");
        }
    }

    @Override
    public void onCallFailure(Call call, IOException e) {
        activity.refreshUI(true, null);
    }
}
