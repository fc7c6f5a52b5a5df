/*
 * Confirm handler for the effective-date window: it closes the window, copies the picked value
 * into coupon_invalid_days_since_getting_day on the draft, then refreshes the create form and the
 * header.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SinceGettingDayConfirmListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CreateCouponActivity activity;

    SinceGettingDayConfirmListener(CreateCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3893, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3893, new Class[]{View.class}, Void.TYPE);
        } else {
            // The window is dismissed before its value is read. If it was never created, the draft
            // keeps its old value and only the refreshes run.
            activity.dismissEffectiveDateWindow();
            if (activity.mEffectiveDateWindow != null) {
                activity.mCouponCreate.coupon_invalid_days_since_getting_day = activity.mEffectiveDateWindow
                        .getEffectiveDate();
            }
            activity.refreshCreateInfo();
            activity.refreshHeader();
        }
    }

}
