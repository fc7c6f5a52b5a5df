/*
 * Click handler that only closes the payment activity's dialog 2052, unlike the retry handler,
 * which also starts a new payment attempt.
 */
package com.baidu.wallet.hce.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.wallet.core.utils.GlobalUtils;

public class DismissDialogClickListener implements OnClickListener {
    final HCEPayMainActivity activity;

    DismissDialogClickListener(HCEPayMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GlobalUtils.safeDismissDialog(activity, 2052);
    }

}
