/*
 * Click handler that only dismisses dialog 50 on the card list activity, the same dialog the skip
 * listener shows and the add-card listener closes.
 */
package com.baidu.wallet.rnauth.ui;

import android.view.View;

import com.baidu.wallet.core.utils.GlobalUtils;

public class CardListDismissClickListener implements View.OnClickListener {
    final RNAuthCardListActivity activity;

    CardListDismissClickListener(RNAuthCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GlobalUtils.safeDismissDialog(this.activity, 50);
    }
}
