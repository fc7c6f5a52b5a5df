package com.baidu.waimai.cashier.model;

/**
 * Answer of the client pay-result report (doClientCallback). Field names follow the JSON keys.
 */
public class ClientCallbackModel {
    private String pay_status;
    private String order_id;
}
