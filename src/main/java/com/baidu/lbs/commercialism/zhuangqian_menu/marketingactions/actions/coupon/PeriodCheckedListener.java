/*
 * Reacts to the coupon period radio group. It sets the draft's is_receive_invalid flag from the
 * checked option and wires only that option's text to open the effective-date window. It then
 * redraws the form and the header.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import com.baidu.lbs.commercialism.R;

import android.widget.RadioGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PeriodCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CreateCouponActivity activity;

    PeriodCheckedListener(CreateCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // With a Robust patch loaded for this method, PatchProxy runs it and the flag is not
        // touched here.
        if (PatchProxy.isSupport(new Object[]{group, new Integer(checkedId)}, this, changeQuickRedirect, false, 3892, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{group, new Integer(checkedId)}, this, changeQuickRedirect, false, 3892, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE);
        } else {
            // coupon_period_1 sets is_receive_invalid to 1 and wires only mPeriod1Choice.
            // coupon_period_2 sets it to 0 and wires only mPeriod2Choice. Any other id leaves the
            // flag and listeners as they were.
            if (checkedId == R.id.coupon_period_1) {
                activity.mCouponCreate.is_receive_invalid = 1;
                activity.mPeriod1Choice.setOnClickListener(new PeriodOneWindowListener(
                        PeriodCheckedListener.this, checkedId));
                activity.mPeriod2Choice.setOnClickListener(null);
            } else if (checkedId == R.id.coupon_period_2) {
                activity.mCouponCreate.is_receive_invalid = 0;
                activity.mPeriod2Choice.setOnClickListener(new PeriodTwoWindowListener(
                        PeriodCheckedListener.this, checkedId));
                activity.mPeriod1Choice.setOnClickListener(null);
            }
            // Both refreshes run on every checked change, including unmatched ids, so the screen
            // follows the new flag.
            activity.refreshCreateInfo();
            activity.refreshHeader();
        }
    }

}
