/*
 * Click listener that explains the "new customer" option of the coupon screen with a short
 * message.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.view.View;

import com.baidu.lbs.util.AlertMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CouponCreateNewActivityGuestHintListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponCreateNewActivity activity;

    CouponCreateNewActivityGuestHintListener(CouponCreateNewActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3740, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3740, new Class[]{View.class}, Void.TYPE);
        } else {
            // Message reads "New customer: a customer who has never placed an order in your
            // store".
            AlertMessage.show("新顾客:指从来没有在您店里下过单的顾客");
        }
    }
}
