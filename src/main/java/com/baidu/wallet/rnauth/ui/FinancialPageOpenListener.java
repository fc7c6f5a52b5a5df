/*
 * Dismisses the dialog with the stored id and then opens the financial H5 page through the wallet
 * singleton's openH5Module, with the activity as context, doing the same as
 * ConfirmFinancialPageListener.
 */
package com.baidu.wallet.rnauth.ui;

import android.view.View;

import com.baidu.wallet.api.BaiduWallet;
import com.baidu.wallet.core.utils.GlobalUtils;

public class FinancialPageOpenListener implements View.OnClickListener {
    final RNAuthPublicSecurityActivity activity;
    final int dialogId;

    FinancialPageOpenListener(RNAuthPublicSecurityActivity activity, final int dialogId) {
        this.activity = activity;
        this.dialogId = dialogId;
    }

    @Override
    public void onClick(View dv) {
        GlobalUtils.safeDismissDialog(activity, dialogId);
        BaiduWallet.getInstance().openH5Module(activity, "https://wallet-portal.example/hd/financial/");
    }
}
