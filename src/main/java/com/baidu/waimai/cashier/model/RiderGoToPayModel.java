/*
 * Gotopay response holding the platform pay params and an app id.
 */
package com.baidu.waimai.cashier.model;

public class RiderGoToPayModel {
    private String pay_params;
    private String appid;

    public String getAppID() {
        return this.appid;
    }

    public String getPayParams() {
        return this.pay_params;
    }
}
