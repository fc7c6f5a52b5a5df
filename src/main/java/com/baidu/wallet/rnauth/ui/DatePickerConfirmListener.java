/*
 * Copies the picker's current date into the manual-cert activity's date field, calls
 * updateComitButtonState, then dismisses dialog 39, the same id ManualCertCancelListener closes.
 */
package com.baidu.wallet.rnauth.ui;

import android.view.View;

import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.rnauth.ui.widget.WalletDatePickerDialog;

public class DatePickerConfirmListener implements View.OnClickListener {
    final RNAuthManualCertActivity activity;
    final WalletDatePickerDialog dialog;

    DatePickerConfirmListener(final RNAuthManualCertActivity activity, final WalletDatePickerDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View dv) {
        activity.dateTextView.setText(dialog.getCurrentDate());
        // This call must come after setText so that the state check sees the newly chosen date.
        activity.updateComitButtonState();
        GlobalUtils.safeDismissDialog(activity, 39);
    }
}
