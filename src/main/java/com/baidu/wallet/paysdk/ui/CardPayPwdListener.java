/*
 * After a successful password entry, completes the payment with the bound card captured at
 * construction, through the PayController singleton. A failure does nothing.
 */
package com.baidu.wallet.paysdk.ui;

import com.baidu.wallet.base.controllers.PasswordController.IPwdListener;
import com.baidu.wallet.base.controllers.PayController;
import com.baidu.wallet.base.datamodel.CardData.BondCard;

public class CardPayPwdListener implements IPwdListener {
    final SelectPayWayActivity activity;
    final BondCard card;

    CardPayPwdListener(SelectPayWayActivity activity, BondCard card) {
        this.activity = activity;
        // The card is fixed when the listener is built, so a later change to the activity's
        // selection does not change which card is paid with.
        this.card = card;
    }

    @Override
    public void onFail(int errorCode, String errMsg) {
    }

    @Override
    public void onSucceed(String pwd) {
        PayController.getInstance().completeCardPay(
                activity.mContext, card);
    }
}
