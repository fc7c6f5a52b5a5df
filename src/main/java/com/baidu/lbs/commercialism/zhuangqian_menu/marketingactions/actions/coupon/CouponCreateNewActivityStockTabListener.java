/*
 * Reacts to a tab check by reconfiguring the activity's stock input field and storing a stock type
 * code. Position 0 gives code 2 and position 1 gives code 1.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import com.baidu.lbs.widget.TitleTabView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Switches the stock limit between a total count and a daily count.
 */
public class CouponCreateNewActivityStockTabListener implements TitleTabView.OnTabCheckListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponCreateNewActivity activity;

    CouponCreateNewActivityStockTabListener(CouponCreateNewActivity couponCreateNewActivity) {
        this.activity = couponCreateNewActivity;
    }

    /**
     * Only positions 0 and 1 act, so any other position leaves the field and the stored type
     * unchanged.
     */
    public void onCheck(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3766, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3766, new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (position == 0) {
            // The edit field is switched before the code is stored, and the same order holds for
            // both tabs.
            this.activity.setTotalEdit();
            this.activity.refreshStockData(2);
        } else if (position == 1) {
            this.activity.setDayEdit();
            this.activity.refreshStockData(1);
        }
    }
}
