/*
 * Click handler that Period1ClickListener installs on mPeriod1Choice. It reaches the activity
 * through that outer listener and opens the effective-date window for coupon_period_1.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import com.baidu.lbs.commercialism.R;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Period1WindowListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final Period1ClickListener outer;

    Period1WindowListener(Period1ClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3888, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3888, new Class[]{View.class}, Void.TYPE);
        } else {
            // Always passes the fixed id coupon_period_1, unlike PeriodOneWindowListener, which
            // passes the id it was built with.
            outer.activity.showEffectiveDateWindow(R.id.coupon_period_1);
        }
    }
}
