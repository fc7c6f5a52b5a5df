/*
 * Handles the confirm click of the effective-date popup for the days-since-receipt option. It
 * closes the popup, hands the chosen date to the activity so the screen can redraw, and then
 * stores the same value in the coupon-creation data.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CouponCreateNewActivityReceiveDaysListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponCreateNewActivity activity;

    CouponCreateNewActivityReceiveDaysListener(CouponCreateNewActivity couponCreateNewActivity) {
        this.activity = couponCreateNewActivity;
    }

    public void onClick(View v) {
        // Robust hot-patch hook: a registered patch replaces this method and the original body is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3763, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3763, new Class[]{View.class}, Void.TYPE);
            return;
        }
        this.activity.dismissEffectiveDateWindow();
        // With no window there is nothing to read, so neither the display nor
        // coupon_invalid_days_since_getting_day changes.
        if (this.activity.mEffectiveDateWindow != null) {
            // The activity is given the value directly rather than reading it back from
            // mCouponCreate, so the screen refresh does not depend on the store that follows.
            this.activity.refreshValidDateData(this.activity.mEffectiveDateWindow.getEffectiveDate());
            this.activity.mCouponCreate.coupon_invalid_days_since_getting_day = this.activity.mEffectiveDateWindow.getEffectiveDate();
        }
    }
}
