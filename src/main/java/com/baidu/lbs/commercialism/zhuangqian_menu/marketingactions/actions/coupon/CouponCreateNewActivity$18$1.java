package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.net.type.CouponActivityInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Runs after the delay that follows a successful coupon creation.
 */
public class CouponCreateNewActivity$18$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponCreateNewActivity$18 callback;
    final CouponActivityInfo data;

    CouponCreateNewActivity$18$1(CouponCreateNewActivity$18 callback, CouponActivityInfo couponActivityInfo) {
        this.callback = callback;
        this.data = couponActivityInfo;
    }

    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3757, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3757, new Class[0], Void.TYPE);
            return;
        }
        // The screen finishes first. The event then carries activity_state from the created
        // record, so data must not be null here.
        this.callback.activity.finish();
        GlobalEvent.sendMsgMarketingOnStatusSelected(this.data.activity_state);
    }
}
