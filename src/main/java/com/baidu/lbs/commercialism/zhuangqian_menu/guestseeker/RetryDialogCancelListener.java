/*
 * Cancel button of the customer-count retry dialog: it finishes the activity, then dismisses the
 * shared dialog so it is not left showing.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.guestseeker;

import android.content.DialogInterface;

public class RetryDialogCancelListener implements DialogInterface.OnClickListener {

    final GuestSeekerCouponCreateActivity activity;

    RetryDialogCancelListener(GuestSeekerCouponCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
        activity.comDialog.dismiss();
    }
}
