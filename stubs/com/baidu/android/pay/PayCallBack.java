/*
 * Stand-in for the wallet SDK's com.baidu.android.pay.PayCallBack (not served by any registry): told
 * the result of a payment.
 */
package com.baidu.android.pay;

public interface PayCallBack {
    boolean isHideLoadingDialog();

    void onPayResult(int statusCode, String payDesc);
}
