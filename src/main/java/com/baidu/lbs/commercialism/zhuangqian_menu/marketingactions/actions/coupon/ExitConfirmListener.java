/*
 * Positive button of the exit-confirmation dialog: it closes the dialog and then finishes
 * CreateCouponActivity.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExitConfirmListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CreateCouponActivity activity;

    ExitConfirmListener(CreateCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 3900, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 3900, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The dialog is dismissed before finish(), so it is not left attached to the window of
            // an activity that is going away.
            activity.dismissExitDialog();
            activity.finish();
        }
    }

}
