/*
 * Receives a pay price from PayController and tells the requester's activity to refresh through
 * onPriceUpdated. The price object itself is not read here.
 */
package com.baidu.wallet.paysdk.ui;

import com.baidu.wallet.base.controllers.PayController;
import com.baidu.wallet.paysdk.datamodel.PayRequest.PayPrice;

public class PayPriceCallback implements PayController.PayPriceListener {
    final PayPriceRequester owner;

    PayPriceCallback(PayPriceRequester owner) {
        this.owner = owner;
    }

    @Override
    public void onPayPrice(PayPrice price) {
        owner.activity.onPriceUpdated();
    }

}
