/*
 * Handles taps on the payment screen's bank list: the tapped row's bank becomes the selected bank
 * and is confirmed, and the list panel closes, but only for banks flagged as enabled.
 */
package com.baidu.wallet.hce.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.baidu.wallet.paysdk.datamodel.O2OBankInfo;

public class BankItemClickListener implements OnItemClickListener {
    final HCEPayMainActivity activity;

    BankItemClickListener(HCEPayMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        O2OBankInfo bank = activity.bankAdapter.getBankInfo(position);
        // Rows whose bank is null or whose enabled flag is not "1" (ignoring case) are ignored,
        // and the panel stays open.
        if (bank != null && "1".equalsIgnoreCase(bank.enabled)) {
            activity.selectedBank = bank;
            activity.confirmBank();
            activity.bankListPanel.setVisibility(View.GONE);
        }
    }
}
