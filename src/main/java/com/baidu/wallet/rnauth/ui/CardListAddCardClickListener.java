/*
 * Click handler for the card list's add-card action: it dismisses dialog 50 on the list activity,
 * then starts the bind-card flow with true as the second argument.
 */
package com.baidu.wallet.rnauth.ui;

import android.view.View;

import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.rnauth.flow.RNAuthFlowManager;

public class CardListAddCardClickListener implements View.OnClickListener {
    final RNAuthCardListActivity activity;

    CardListAddCardClickListener(RNAuthCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GlobalUtils.safeDismissDialog(this.activity, 50);
        RNAuthFlowManager.getInstance().startBindCard(this.activity, true);
    }
}
