/*
 * Item click handler for the bound card list: it reads the clicked row's BindCard from the adapter
 * and hands off to the activity when card_available is exactly 1.
 */
package com.baidu.wallet.rnauth.ui;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.rnauth.datamodel.RNAuthInfoResponse;

public class CardListItemClickListener implements AdapterView.OnItemClickListener {
    final RNAuthCardListActivity activity;

    CardListItemClickListener(RNAuthCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RNAuthInfoResponse.BindCard item = (RNAuthInfoResponse.BindCard) parent.getAdapter().getItem(position);
        // A null item is ignored with no feedback; any value of card_available other than 1 shows
        // the card's disable_reason as a toast.
        if (item != null) {
            if (1 == item.card_available) {
                this.activity.onAvailableCardClick();
            } else {
                GlobalUtils.toast(this.activity.getActivity(), item.disable_reason);
            }
        }
    }
}
