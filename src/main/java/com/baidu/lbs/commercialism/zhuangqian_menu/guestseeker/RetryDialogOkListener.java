/*
 * OK button of the customer-count retry dialog: it reissues the customer-count request with the
 * scroll view's current all-shop flag and JSON shop id list, then dismisses the dialog; a second
 * failure shows it again.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.guestseeker;

import android.content.DialogInterface;

import com.baidu.lbs.util.Util;

public class RetryDialogOkListener implements DialogInterface.OnClickListener {

    final GuestSeekerCouponCreateActivity activity;

    RetryDialogOkListener(GuestSeekerCouponCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.refreshSupplierCustomer(activity.comLoadingScrollViewPull.getIsAllShop(), Util.obj2json(activity.comLoadingScrollViewPull.getJoinShopIdList()));
        activity.comDialog.dismiss();
    }
}
