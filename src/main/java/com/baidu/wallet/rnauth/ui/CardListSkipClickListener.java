/*
 * Click handler on a card list row holder: it records the skip statistics event first and then
 * shows dialog 50 on the holder's activity, the dialog the dismiss and add-card listeners close.
 */
package com.baidu.wallet.rnauth.ui;

import android.view.View;

import com.baidu.wallet.base.stastics.PayStatisticsUtil;
import com.baidu.wallet.core.utils.GlobalUtils;

public class CardListSkipClickListener implements View.OnClickListener {
    final RNAuthCardListActivity.RNAuthCardListHolder holder;

    CardListSkipClickListener(RNAuthCardListActivity.RNAuthCardListHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        PayStatisticsUtil.onEvent(this.holder.activity.getActivity(), "idAuthClickSkipStep2FromCardList", "");
        GlobalUtils.safeShowDialog(this.holder.activity, 50, "");
    }
}
