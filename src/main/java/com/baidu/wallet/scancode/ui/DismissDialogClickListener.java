/*
 * Click handler for a dialog button. It first dismisses the dialog that safeDismissDialog
 * identifies by 3 on the activity's mAct, then calls handleDialogConfirm.
 */
package com.baidu.wallet.scancode.ui;

import android.view.View;

import com.baidu.wallet.core.utils.GlobalUtils;

public class DismissDialogClickListener implements View.OnClickListener {
    final ShowCodeActivity activity;

    DismissDialogClickListener(ShowCodeActivity showCodeActivity) {
        this.activity = showCodeActivity;
    }

    public void onClick(View view) {
        GlobalUtils.safeDismissDialog(this.activity.mAct, 3);
        this.activity.handleDialogConfirm();
    }
}
