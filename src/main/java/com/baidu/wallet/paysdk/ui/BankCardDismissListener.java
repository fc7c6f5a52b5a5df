/*
 * When the bank card dialog is dismissed, reads its chosen index. If a card was chosen, stores the
 * matching bound card on the activity and notifies it through onCardSelected.
 */
package com.baidu.wallet.paysdk.ui;

import android.content.DialogInterface;

import com.baidu.wallet.base.datamodel.CardData.BondCard;

public class BankCardDismissListener implements DialogInterface.OnDismissListener {
    final AuthorizeActivity activity;

    BankCardDismissListener(AuthorizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        int currentIndex = ((BankCardDialog) dialog)
                .getChooseIndex();
        // -1 means nothing was chosen. Any other index goes straight into bondCards, so the
        // dialog's list order must match that list.
        if (currentIndex != -1) {
            activity.selectedCard = (BondCard) activity.bondCards
                    .get(currentIndex);
            activity.onCardSelected(activity.selectedCard);
        }
    }
}
