/*
 * Click listener that reloads CouponCreateNewActivity's data when the user asks to retry.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CouponCreateNewActivityRetryListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponCreateNewActivity activity;

    CouponCreateNewActivityRetryListener(CouponCreateNewActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3739, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3739, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Delegates the whole reload to the activity; this listener keeps no state of its own.
        this.activity.refreshData();
    }
}
