/*
 * Click handler that dismisses the dialog registered under dialogId on the given activity through
 * GlobalUtils.safeDismissDialog, and does nothing else.
 */
package com.baidu.wallet.rnauth.ui;

import android.view.View;

import com.baidu.wallet.core.utils.GlobalUtils;

public class CancelDialogListener implements View.OnClickListener {
    final RNAuthPublicSecurityActivity activity;
    final int dialogId;

    CancelDialogListener(RNAuthPublicSecurityActivity activity, final int dialogId) {
        this.activity = activity;
        this.dialogId = dialogId;
    }

    @Override
    public void onClick(View dialogView) {
        GlobalUtils.safeDismissDialog(activity, dialogId);
    }
}
