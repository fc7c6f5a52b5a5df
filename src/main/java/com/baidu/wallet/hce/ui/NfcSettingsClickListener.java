/*
 * Dismisses the payment screen's dialog 2051, then opens the system NFC settings page through the
 * platform's NFC settings intent action.
 */
package com.baidu.wallet.hce.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.wallet.core.utils.GlobalUtils;

public class NfcSettingsClickListener implements OnClickListener {
    final HCEPayMainActivity activity;

    NfcSettingsClickListener(HCEPayMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GlobalUtils.safeDismissDialog(activity, 2051);
        activity.startActivity(new Intent("android.settings.NFC_SETTINGS"));
    }
}
