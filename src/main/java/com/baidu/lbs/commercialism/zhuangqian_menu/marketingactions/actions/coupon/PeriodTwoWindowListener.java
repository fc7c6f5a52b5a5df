/*
 * Click handler that PeriodCheckedListener attaches to mPeriod2Choice. It keeps the radio id that
 * was checked when it was made and opens the activity's effective-date window for that id.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PeriodTwoWindowListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final PeriodCheckedListener outer;
    /**
     * Set at construction. PeriodCheckedListener creates this listener only in its coupon_period_2
     * branch.
     */
    final int checkedId;

    PeriodTwoWindowListener(PeriodCheckedListener outer, int checkedId) {
        this.outer = outer;
        this.checkedId = checkedId;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3891, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3891, new Class[]{View.class}, Void.TYPE);
        } else {
            // The activity is reached through the outer PeriodCheckedListener, which holds it.
            outer.activity.showEffectiveDateWindow(checkedId);
        }
    }

}
