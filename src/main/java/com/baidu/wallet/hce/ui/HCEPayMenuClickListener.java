/*
 * Opens the payment screen's menu dialog on click, so the activity must have created menuDialog
 * before this fires.
 */
package com.baidu.wallet.hce.ui;

import android.view.View;
import android.view.View.OnClickListener;

public class HCEPayMenuClickListener implements OnClickListener {
    final HCEPayMainActivity activity;

    HCEPayMenuClickListener(HCEPayMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.menuDialog.show();
    }
}
