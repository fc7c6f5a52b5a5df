/*
 * Click handler for one row of the card list. It records the row position as the selected index,
 * redraws the list so the selection shows, then reports the index to the activity.
 */
package com.baidu.wallet.paysdk.ui;

import android.view.View;

public class BankItemClickListener implements View.OnClickListener {
    final SelectBindCardActivity.CardListAdapter owner;
    final int position;

    BankItemClickListener(SelectBindCardActivity.CardListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // 点击卡
        owner.activity.selectedIndex = position;
        owner.activity.cardListAdapter.notifyDataSetChanged();
        owner.activity.onCardSelected(owner.activity.selectedIndex);
    }
}
