/*
 * Click handler held by a card list row holder. When the shared config allows binding another card
 * it starts the bind-card flow with false as the second argument; otherwise it shows a toast with
 * the ebpay_bank_count_beyond string.
 */
package com.baidu.wallet.rnauth.ui;

import android.content.Context;
import android.view.View;

import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.core.utils.ResUtils;
import com.baidu.wallet.rnauth.config.RNAuthConfig;
import com.baidu.wallet.rnauth.flow.RNAuthFlowManager;

public class CardListBankLimitClickListener implements View.OnClickListener {
    final RNAuthCardListActivity.RNAuthCardListHolder holder;

    CardListBankLimitClickListener(RNAuthCardListActivity.RNAuthCardListHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (RNAuthConfig.getInstance().canBindCard()) {
            // The holder's activity is cast to Context for the flow manager.
            RNAuthFlowManager.getInstance().startBindCard((Context) this.holder.activity, false);
        } else {
            GlobalUtils.toast(this.holder.activity.getActivity(), ResUtils.getString(this.holder.activity.getActivity(), "ebpay_bank_count_beyond"));
        }
    }
}
