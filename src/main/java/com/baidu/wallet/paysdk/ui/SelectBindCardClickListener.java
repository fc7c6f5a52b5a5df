/*
 * Handles a tap on the add-card footer. If the pay data cache allows more bound cards, it starts
 * binding a new card; otherwise it shows a limit-reached toast.
 */
package com.baidu.wallet.paysdk.ui;

import android.view.View;

import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.core.utils.ResUtils;
import com.baidu.wallet.paysdk.storage.PayDataCache;

public class SelectBindCardClickListener implements View.OnClickListener {
    final SelectBindCardActivity.AddCardFooter owner;

    SelectBindCardClickListener(SelectBindCardActivity.AddCardFooter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // 绑定新卡
        PayDataCache.getInstance()
                .getPayResponse();
        // The decision comes only from PayDataCache.enableAddBondCards; the activity's own card
        // list is not consulted.
        if (!PayDataCache.getInstance().enableAddBondCards()) {
            GlobalUtils.toast(owner.activity.getActivity(),
                    ResUtils.getString(
                            owner.activity.getActivity(),
                            "ebpay_bank_count_beyond"));
        } else {
            owner.activity.startBindCard();
        }

    }
}
