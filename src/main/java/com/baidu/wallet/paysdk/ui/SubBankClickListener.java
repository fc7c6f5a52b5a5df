/*
 * Picking a sub-bank row stores its bank code on the bind request, returns it as the subbankcode
 * extra with result -1 (Activity.RESULT_OK), and finishes the activity.
 */
package com.baidu.wallet.paysdk.ui;

import android.content.Intent;
import android.view.View;

import com.baidu.wallet.paysdk.datamodel.SignBank;

public class SubBankClickListener implements View.OnClickListener {
    final SignChannelListActivity.BankListAdapter owner;
    final int position;

    SubBankClickListener(SignChannelListActivity.BankListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The tap is ignored when the position is past the end of the list or the activity is not
        // selectable.
        if (position < owner.bankList.size() && owner.activity.selectable) {
            owner.activity.bindRequest.setSubBankCode(((SignBank) owner.bankList.get(position)).bank_code);
            Intent intent = owner.activity.getIntent();
            // The activity's own intent is reused when present, so its existing extras are
            // returned along with the result.
            if (intent == null) {
                intent = new Intent();
            }

            intent.putExtra("subbankcode", ((SignBank) owner.bankList.get(position)).bank_code);
            owner.activity.setResult(-1, intent);
            owner.activity.finish();
        }
    }

}
