/*
 * Dismisses the stored dialog, then starts an ACTION_DIAL intent for the stored number, which
 * opens the phone dialer with the number filled in rather than placing the call.
 */
package com.baidu.wallet.rnauth.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.baidu.wallet.core.utils.GlobalUtils;

/**
 * 关闭对话框并拨打指定电话号码
 */
public class DialPhoneListener implements View.OnClickListener {
    final RNAuthPublicSecurityActivity activity;
    final int dialogId;
    final String phoneNumber;

    DialPhoneListener(final RNAuthPublicSecurityActivity activity, final int id, final String phone) {
        this.activity = activity;
        this.dialogId = id;
        this.phoneNumber = phone;
    }

    @Override
    public void onClick(final View v) {
        GlobalUtils.safeDismissDialog(activity, dialogId);
        // ACTION_DIAL needs no call permission, because the user still presses call inside the
        // dialer.
        Intent phoneintent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phoneNumber));
        activity.startActivity(phoneintent);
    }
}
