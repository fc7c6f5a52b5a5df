/*
 * Handles taps on the add-card footer. When the cached pay data allows adding bound cards during
 * verification, it opens the bind-card screen; otherwise it toasts the string keyed
 * ebpay_bank_count_beyond.
 */
package com.baidu.wallet.verify.activity;

import android.content.Intent;
import android.view.View;

import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.core.utils.ResUtils;
import com.baidu.wallet.paysdk.storage.PayDataCache;
import com.baidu.wallet.verify.bindcard.BindCardNavigator;

public class AddCardClickListener implements View.OnClickListener {
    final AddCardFooter activity;

    AddCardClickListener(AddCardFooter activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (PayDataCache.getInstance().enableAddBondCardsVerify()) {
            // Passing false for isFirst keeps the card list activity open beneath the bind-card
            // screen.
            BindCardNavigator.getInstance().goToBindCard(activity.activity, new Intent(), false);
        }
        else {
            GlobalUtils.toast(
                    activity.activity.getActivity(),
                    ResUtils.getString(activity.activity.getActivity(),
                            "ebpay_bank_count_beyond"));
        }
    }
}
