/*
 * Holds the WXDopay instance returned by WXDopay.getInstance.
 */
package com.baidu.waimai.cashier.pay;

public class WXDopayHolder {

    static WXDopay instance = new WXDopay();

    private WXDopayHolder() {
    }
}
