/*
 * Stand-in for the wallet SDK's com.baidu.android.pay.BindBack (not served by any registry): told the
 * result of binding a card.
 */
package com.baidu.android.pay;

public interface BindBack {
    boolean isHideLoadingDialog();

    void onBindResult(int statusCode, String bindDesc);
}
