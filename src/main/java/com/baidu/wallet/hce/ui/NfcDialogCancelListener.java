/*
 * Cancel handler for the payment screen's dialog 2051: dismisses it and does nothing else, so the
 * user stays on the payment screen.
 */
package com.baidu.wallet.hce.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.wallet.core.utils.GlobalUtils;

public class NfcDialogCancelListener implements OnClickListener {
    final HCEPayMainActivity activity;

    NfcDialogCancelListener(HCEPayMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GlobalUtils.safeDismissDialog(activity, 2051);
    }

}
