/*
 * Sends a chosen menu entry on the payment screen to the activity by comparing it, ignoring case,
 * with the two option labels given at construction.
 */
package com.baidu.wallet.hce.ui;

import com.baidu.wallet.paysdk.ui.widget.O2OMenuView;

public class O2OMenuItemListener implements O2OMenuView.OnMenuItemSelectedListener {

    final HCEPayMainActivity activity;
    final String firstOption;
    final String secondOption;

    O2OMenuItemListener(HCEPayMainActivity activity, String firstOption, String secondOption) {
        this.activity = activity;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }

    @Override
    public void onMenuItemSelected(String option) {
        // The menu closes for any choice; a choice matching neither label does nothing more, and
        // if both labels are equal, the first one wins.
        activity.menuDialog.dismiss();
        if (option.equalsIgnoreCase(firstOption)) {
            activity.onFirstOption();
        } else if (option.equalsIgnoreCase(secondOption)) {
            activity.onSecondOption();
        }
    }

}
