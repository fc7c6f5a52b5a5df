/*
 * Click handler that dismisses the public-security activity's dialog with the id passed at
 * construction, through GlobalUtils.safeDismissDialog.
 */
package com.baidu.wallet.rnauth.ui;

import android.view.View;

import com.baidu.wallet.core.utils.GlobalUtils;

public class DismissDialogListener implements View.OnClickListener {
    final RNAuthPublicSecurityActivity activity;
    final int dialogId;

    DismissDialogListener(RNAuthPublicSecurityActivity activity, int id) {
        this.activity = activity;
        this.dialogId = id;
    }

    @Override
    public void onClick(View v) {
        GlobalUtils.safeDismissDialog(activity, dialogId);
    }
}
