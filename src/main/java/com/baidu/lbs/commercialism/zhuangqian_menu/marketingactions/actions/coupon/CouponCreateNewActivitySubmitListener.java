/*
 * Dialog button listener that submits the coupon form of CouponCreateNewActivity. It shows the
 * loading indicator, closes the dialog, and sends mCouponCreate with mCreateCouponCallback as the
 * reply handler.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.content.DialogInterface;

import com.baidu.lbs.net.http.NetInterface;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CouponCreateNewActivitySubmitListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponCreateNewActivity activity;

    CouponCreateNewActivitySubmitListener(CouponCreateNewActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 3761, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 3761, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The indicator is shown before the request starts; the create callback hides it on
        // success and on both failure paths.
        this.activity.showLoading();
        dialogInterface.dismiss();
        // Sends whatever mCouponCreate holds at this moment, including the use_direct value set by
        // the limit switch.
        NetInterface.createCoupon(this.activity.mCouponCreate, this.activity.mCreateCouponCallback);
    }
}
