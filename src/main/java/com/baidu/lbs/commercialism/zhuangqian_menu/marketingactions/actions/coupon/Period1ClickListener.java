/*
 * Click handler that makes the first period choice the active one. It turns mPeriod1Choice black
 * and wires it to open the date window, and it unwires mPeriod2Choice and greys its text.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.view.View;

import com.baidu.lbs.commercialism.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Period1ClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CreateCouponActivity activity;

    Period1ClickListener(CreateCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3889, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3889, new Class[]{View.class}, Void.TYPE);
        } else {
            activity.mPeriod1Choice.setTextColor(activity.getResources().getColor(R.color.black));
            // A new Period1WindowListener is made on each click. It holds this listener so that it
            // can reach the activity.
            activity.mPeriod1Choice.setOnClickListener(new Period1WindowListener(this));
            // Clearing the second choice's listener means only one period choice opens the date
            // window at a time.
            activity.mPeriod2Choice.setOnClickListener(null);
            activity.mPeriod2Choice.setTextColor(activity.getResources().getColor(
                    R.color.btn_unable_text));
        }
    }
}
