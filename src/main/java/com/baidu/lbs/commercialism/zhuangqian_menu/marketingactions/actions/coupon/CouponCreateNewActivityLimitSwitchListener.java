/*
 * Switch listener that toggles CouponCreateNewActivity between its limit and no-limit views and
 * records the choice in mCouponCreate through setUse_direct.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.widget.CompoundButton;

import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CouponCreateNewActivityLimitSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponCreateNewActivity activity;

    CouponCreateNewActivityLimitSwitchListener(CouponCreateNewActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
        if (PatchProxy.isSupport(new Object[]{arg0, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3748, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arg0, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3748, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The view being left is hidden before the other is shown. Checked hides noLimitView and
        // shows limitView; unchecked does the reverse.
        Util.hideView(isChecked ? this.activity.noLimitView : this.activity.limitView);
        Util.showView(isChecked ? this.activity.limitView : this.activity.noLimitView);
        // Checked stores 2 and unchecked stores 1, so the request built from mCouponCreate follows
        // the switch position.
        this.activity.mCouponCreate.setUse_direct(isChecked ? 2 : 1);
    }
}
