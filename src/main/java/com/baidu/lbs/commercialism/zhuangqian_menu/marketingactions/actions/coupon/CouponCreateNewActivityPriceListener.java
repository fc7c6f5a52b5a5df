/*
 * Reacts to value changes in the coupon price AutoEditText and writes the result through
 * CouponCreateNewActivity.refershPriceData. An in-range edit stores oldValue. A too-big or
 * too-small edit stores newValue and then shows the tips text passed in at construction. An empty
 * field is ignored.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.widget.autoedit.AutoEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CouponCreateNewActivityPriceListener implements AutoEditText.IAutoEditTextChange {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponCreateNewActivity activity;
    /**
     * Warning text used by both out-of-range callbacks.
     */
    final String tips;

    CouponCreateNewActivityPriceListener(CouponCreateNewActivity activity, String str) {
        this.activity = activity;
        this.tips = str;
    }

    /**
     * An empty price field leaves the stored price untouched.
     */
    public void onEmpty() {
    }

    public void onOk(int oldValue, int newValue) {
        if (PatchProxy.isSupport(new Object[]{new Integer(oldValue), new Integer(newValue)}, this, changeQuickRedirect, false, 3744, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(oldValue), new Integer(newValue)}, this, changeQuickRedirect, false, 3744, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // An accepted edit stores oldValue rather than newValue.
        this.activity.refershPriceData(oldValue);
    }

    public void onTooBig(int oldValue, int newValue) {
        if (PatchProxy.isSupport(new Object[]{new Integer(oldValue), new Integer(newValue)}, this, changeQuickRedirect, false, 3743, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(oldValue), new Integer(newValue)}, this, changeQuickRedirect, false, 3743, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Stores newValue before warning, so the activity is updated even when the value is
        // rejected as too big.
        this.activity.refershPriceData(newValue);
        AlertMessage.show(this.tips);
    }

    public void onTooSmall(int oldValue, int newValue) {
        if (PatchProxy.isSupport(new Object[]{new Integer(oldValue), new Integer(newValue)}, this, changeQuickRedirect, false, 3742, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(oldValue), new Integer(newValue)}, this, changeQuickRedirect, false, 3742, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Same order as onTooBig: the data is refreshed with newValue, then the tips message is
        // shown.
        this.activity.refershPriceData(newValue);
        AlertMessage.show(this.tips);
    }
}
