/*
 * Copies the agreement checkbox state into the authorize activity's agreeChecked flag, then asks
 * the activity to recompute its confirm state.
 */
package com.baidu.wallet.paysdk.ui;

import android.widget.CompoundButton;

public class AuthorizeCheckListener implements CompoundButton.OnCheckedChangeListener {
    final AuthorizeActivity activity;

    AuthorizeCheckListener(AuthorizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both branches set the flag before calling updateConfirmState, so the refresh always sees
        // the new value.
        if (isChecked) {
            activity.agreeChecked = true;
            activity.updateConfirmState();
        } else {
            activity.agreeChecked = false;
            activity.updateConfirmState();
        }
    }
}
