/*
 * Click handler that dismisses dialog 39 on the manual-cert activity, the same dialog
 * DatePickerConfirmListener closes after copying the date.
 */
package com.baidu.wallet.rnauth.ui;

import android.view.View;

import com.baidu.wallet.core.utils.GlobalUtils;

public class ManualCertCancelListener implements View.OnClickListener {
    final RNAuthManualCertActivity activity;

    ManualCertCancelListener(final RNAuthManualCertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View dv) {
        GlobalUtils.safeDismissDialog(activity, 39);
    }
}
