/*
 * Positive button of the create-confirmation dialog. It closes the dialog, logs a statistics
 * event, sends the draft mCouponCreate through NetInterface.createCoupon with the activity's
 * mCreateCouponCallback, and then shows the loading indicator.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.content.DialogInterface;

import com.baidu.lbs.net.http.NetInterface;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CreateConfirmListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CreateCouponActivity activity;

    CreateConfirmListener(CreateCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 3901, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 3901, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            activity.dismissCreateDialog();
            // Records a Baidu Mobile Statistics event under the id create_coupon, with the string
            // given as its label.
            StatService.onEvent(activity, "create_coupon", "创建弹窗确定");
            // The draft is passed exactly as the watchers and listeners have built it up. No
            // further checking is done here.
            NetInterface.createCoupon(activity.mCouponCreate, activity.mCreateCouponCallback);
            // Loading is shown only after the request call returns, and nothing in this method
            // hides it again.
            activity.showLoading();
        }
    }

}
