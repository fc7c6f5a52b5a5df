/*
 * Retry handler: closes dialog 2052 and then asks the payment activity to retry, so the dialog is
 * already gone when the new attempt starts.
 */
package com.baidu.wallet.hce.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.wallet.core.utils.GlobalUtils;

public class HCEPayRetryClickListener implements OnClickListener {

    final HCEPayMainActivity activity;

    HCEPayRetryClickListener(HCEPayMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GlobalUtils.safeDismissDialog(activity, 2052);
        // 重试
        activity.retryPayment();
    }

}
