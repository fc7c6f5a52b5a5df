/*
 * Opens the service's help web page when the action bar's right-hand item is tapped.
 */
package com.baidu.wallet.hce.ui;

import android.view.View;
import android.view.View.OnClickListener;

public class HceEntryHelpClickListener implements OnClickListener {
    final HceEntryActivity activity;

    HceEntryHelpClickListener(HceEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openHelpPage();
    }
}
