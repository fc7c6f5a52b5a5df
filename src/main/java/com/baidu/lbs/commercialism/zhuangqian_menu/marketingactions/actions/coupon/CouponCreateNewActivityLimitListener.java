/*
 * Reacts to value changes in an AutoEditText for the coupon's limit amount by writing values back
 * through CouponCreateNewActivity.refreshLimitData. An accepted value stores the first callback
 * argument. A value that is too small or too big stores the second argument and shows the tips
 * text given at construction. An empty field changes nothing.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.widget.autoedit.AutoEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CouponCreateNewActivityLimitListener implements AutoEditText.IAutoEditTextChange {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponCreateNewActivity activity;
    /**
     * Message shown whenever the entered value falls outside the allowed range.
     */
    final String tips;

    CouponCreateNewActivityLimitListener(CouponCreateNewActivity activity, String str) {
        this.activity = activity;
        this.tips = str;
    }

    /**
     * Clearing the field leaves the stored limit unchanged.
     */
    public void onEmpty() {
    }

    public void onOk(int i, int num) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(num)}, this, changeQuickRedirect, false, 3747, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(num)}, this, changeQuickRedirect, false, 3747, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // On an in-range edit, the first argument is the one stored.
        this.activity.refreshLimitData(i);
    }

    public void onTooSmall(int i, int num) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(num)}, this, changeQuickRedirect, false, 3745, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(num)}, this, changeQuickRedirect, false, 3745, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Out-of-range edits store the second argument, not the first, and then warn the user with
        // tips.
        this.activity.refreshLimitData(num);
        AlertMessage.show(this.tips);
    }

    public void onTooBig(int i, int num) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(num)}, this, changeQuickRedirect, false, 3746, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(num)}, this, changeQuickRedirect, false, 3746, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Mirrors onTooSmall: the second argument is stored first, then the same tips message is
        // shown.
        this.activity.refreshLimitData(num);
        AlertMessage.show(this.tips);
    }
}
