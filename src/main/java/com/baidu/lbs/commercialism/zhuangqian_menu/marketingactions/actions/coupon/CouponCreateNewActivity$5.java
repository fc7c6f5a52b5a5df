package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Confirms the valid-days choice counted from the activity day.
 */
public class CouponCreateNewActivity$5 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final /* synthetic */ CouponCreateNewActivity this$0;

    CouponCreateNewActivity$5(CouponCreateNewActivity couponCreateNewActivity) {
        this.this$0 = couponCreateNewActivity;
    }

    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3764, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3764, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Unlike the receive-day handler, this one only stores the value in the coupon model and
        // does not refresh any displayed text.
        this.this$0.dismissEffectiveDateWindow();
        if (this.this$0.mEffectiveDateWindow != null) {
            this.this$0.mCouponCreate.coupon_invalid_days_after_activity_day = this.this$0.mEffectiveDateWindow.getEffectiveDate();
        }
    }
}
