/*
 * Handles taps on card rows: a usable card starts binding through BindCardNavigator, and an
 * unusable one toasts its disabled_msg.
 */
package com.baidu.wallet.verify.activity;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.baidu.wallet.base.datamodel.CardData$BondCard;
import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.verify.bindcard.BindCardNavigator;

public class CardItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final WalletVerifyCardListActivity activity;

    CardItemClickListener(WalletVerifyCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int pos, long arg3) {
        // The ListView has a header and a footer, so this returns the wrapping adapter, whose
        // getItem maps pos (which counts the header) onto the card array.
        Adapter adapter = parent.getAdapter();
        CardData$BondCard card = (CardData$BondCard) adapter.getItem(pos);
        // Null means there is no card at pos, and the tap is ignored.
        if (card != null) {
            if ("1".equals(card.status)) {
                // 银行卡可用，进入绑卡流程
                BindCardNavigator.getInstance().bindCard(activity, card);
            }
            else {
                // 银行卡不可用,给出提示
                GlobalUtils.toast(activity.getActivity(), card.disabled_msg);
            }
        }
    }

}
