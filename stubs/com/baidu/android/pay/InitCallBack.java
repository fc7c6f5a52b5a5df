/*
 * Stand-in for the wallet SDK's com.baidu.android.pay.InitCallBack (not served by any registry): told
 * when the wallet has initialised.
 */
package com.baidu.android.pay;

public interface InitCallBack {
    void onComplete(boolean result);
}
