/*
 * Stand-in for the wallet SDK's com.baidu.android.pay.ScanCodeCallBack (not served by any registry):
 * told when a code scan is given up.
 */
package com.baidu.android.pay;

public interface ScanCodeCallBack {
    void onCancel();
}
