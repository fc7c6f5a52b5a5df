/*
 * Maps a row tap in the get-coupon rule popup to a rule code on CouponCreateNewActivity. The popup
 * is closed first, and then the row position is translated into the code passed to
 * refreshRuleData.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CouponCreateNewActivityRuleItemListener implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponCreateNewActivity activity;

    CouponCreateNewActivityRuleItemListener(CouponCreateNewActivity couponCreateNewActivity) {
        this.activity = couponCreateNewActivity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Robust hot-patch hook: a registered patch takes over the call and the normal handling is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(position), new Long(l)}, this, changeQuickRedirect, false, 3765, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(position), new Long(l)}, this, changeQuickRedirect, false, 3765, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        this.activity.dismissGetCouponRuleWindow();
        // Codes are one-based: tapping row 0 sends 1 and row 1 sends 2. Any other position only
        // closes the popup.
        if (position == 0) {
            this.activity.refreshRuleData(1);
        } else if (position == 1) {
            this.activity.refreshRuleData(2);
        }
    }
}
