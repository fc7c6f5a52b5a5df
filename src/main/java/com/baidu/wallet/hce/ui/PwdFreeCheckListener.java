/*
 * Keeps HceEntryActivity's agreement flag in step with a checkbox and refreshes the turn-on button
 * each time it changes.
 */
package com.baidu.wallet.hce.ui;

import android.widget.CompoundButton;

public class PwdFreeCheckListener implements CompoundButton.OnCheckedChangeListener {

    final HceEntryActivity activity;

    PwdFreeCheckListener(HceEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The flag is set before updateTurnOnButton in both branches, so the refresh always
            // sees the new value.
            activity.agreed = true;
            activity.updateTurnOnButton();
        } else {
            activity.agreed = false;
            activity.updateTurnOnButton();
        }
    }
}
