/*
 * Handles the confirm click of the effective-date popup for the after-activity-day option. It
 * closes the popup through the owning CouponCreateNewActivity, then copies the popup's chosen date
 * into that activity's coupon-creation data.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CouponCreateNewActivityActivityDaysListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponCreateNewActivity activity;

    CouponCreateNewActivityActivityDaysListener(CouponCreateNewActivity couponCreateNewActivity) {
        this.activity = couponCreateNewActivity;
    }

    public void onClick(View v) {
        // Robust hot-patch hook: when a patch is registered in changeQuickRedirect, the patched
        // method runs instead and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3764, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3764, new Class[]{View.class}, Void.TYPE);
            return;
        }
        this.activity.dismissEffectiveDateWindow();
        // The date is read from the window object even after dismissal; if no window exists,
        // coupon_invalid_days_after_activity_day keeps its previous value.
        if (this.activity.mEffectiveDateWindow != null) {
            this.activity.mCouponCreate.coupon_invalid_days_after_activity_day = this.activity.mEffectiveDateWindow.getEffectiveDate();
        }
    }
}
