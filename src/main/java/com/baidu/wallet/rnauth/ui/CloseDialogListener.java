/*
 * Click handler bound to one dialog id: each click asks GlobalUtils.safeDismissDialog to dismiss
 * that dialog on the public-security activity.
 */
package com.baidu.wallet.rnauth.ui;

import android.view.View;

import com.baidu.wallet.core.utils.GlobalUtils;

public class CloseDialogListener implements View.OnClickListener {
    final RNAuthPublicSecurityActivity activity;
    final int dialogId;

    CloseDialogListener(RNAuthPublicSecurityActivity activity, final int id) {
        this.activity = activity;
        this.dialogId = id;
    }

    @Override
    public void onClick(final View v) {
        GlobalUtils.safeDismissDialog(activity, dialogId);
    }
}
