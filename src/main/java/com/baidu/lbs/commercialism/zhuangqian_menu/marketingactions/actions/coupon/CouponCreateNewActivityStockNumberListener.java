/*
 * Reacts to range checks on the stock-number input of an AutoEditText and pushes the result into
 * CouponCreateNewActivity. Out-of-range input is replaced by the nearest bound via
 * refreshTotalOrDay, followed by alterTotalOrDay. Accepted input is passed through
 * refreshTotalOrDay alone, and an empty field triggers nothing.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import com.baidu.lbs.widget.autoedit.AutoEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CouponCreateNewActivityStockNumberListener implements AutoEditText.IAutoEditTextChange {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponCreateNewActivity activity;

    CouponCreateNewActivityStockNumberListener(CouponCreateNewActivity couponCreateNewActivity) {
        this.activity = couponCreateNewActivity;
    }

    /**
     * Clamps down to the maximum. For example, entering 5000 with a maximum of 1000 calls
     * refreshTotalOrDay(1000) and then alterTotalOrDay; the typed 5000 is not stored.
     */
    public void onTooBig(int currentResult, int maxResult) {
        if (PatchProxy.isSupport(new Object[]{new Integer(currentResult), new Integer(maxResult)}, this, changeQuickRedirect, false, 3768, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(currentResult), new Integer(maxResult)}, this, changeQuickRedirect, false, 3768, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.activity.refreshTotalOrDay(maxResult);
        this.activity.alterTotalOrDay();
    }

    /**
     * Clamps up to the minimum in the same way, storing minResult rather than currentResult.
     */
    public void onTooSmall(int currentResult, int minResult) {
        if (PatchProxy.isSupport(new Object[]{new Integer(currentResult), new Integer(minResult)}, this, changeQuickRedirect, false, 3767, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(currentResult), new Integer(minResult)}, this, changeQuickRedirect, false, 3767, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.activity.refreshTotalOrDay(minResult);
        this.activity.alterTotalOrDay();
    }

    /**
     * Unlike the two clamping callbacks, this one does not call alterTotalOrDay.
     */
    public void onOk(int currentResult, int okResult) {
        if (PatchProxy.isSupport(new Object[]{new Integer(currentResult), new Integer(okResult)}, this, changeQuickRedirect, false, 3769, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(currentResult), new Integer(okResult)}, this, changeQuickRedirect, false, 3769, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // Stores the typed value itself; okResult is not used.
            this.activity.refreshTotalOrDay(currentResult);
        }
    }

    /**
     * Leaves the activity's stored total untouched when the field is cleared.
     */
    public void onEmpty() {
    }
}
