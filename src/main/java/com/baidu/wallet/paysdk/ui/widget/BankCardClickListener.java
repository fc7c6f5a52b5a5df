/*
 * Handles a tap on a bank card row, reading the row's BankCardTag at click time so that tags
 * replaced by later state updates take effect.
 */
package com.baidu.wallet.paysdk.ui.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.wallet.core.utils.GlobalUtils;

public class BankCardClickListener implements View.OnClickListener {
    final BankCardListView owner;

    BankCardClickListener(BankCardListView owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        BankCardTag tag = (BankCardTag) v.getTag();
        // Enabled rows report their index, then every row's check mark is reset so only the tapped
        // one stays selected.
        if (tag.enabled) {
            if (this.owner.listener != null) {
                this.owner.listener.onBankCardSelected(tag.index);
            }
            for (int i = 0; i < this.owner.cardLayouts.size(); i++) {
                BankCardTag bt = (BankCardTag) ((LinearLayout) this.owner.cardLayouts.get(i)).getTag();
                bt.selectView.setSelected(tag.index == bt.index);
            }
            return;
        }
        // Disabled rows only toast their tip, if there is one.
        if (!TextUtils.isEmpty(tag.tip)) {
            GlobalUtils.toast(this.owner.context, tag.tip);
        }
    }
}
