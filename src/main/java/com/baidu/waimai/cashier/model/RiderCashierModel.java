/*
 * Cashier page data: the amount, the goods name, the remaining time and the selectable payment
 * platforms. The snake_case field names are the JSON keys Gson matches when it fills this model.
 */
package com.baidu.waimai.cashier.model;

import java.util.ArrayList;

public class RiderCashierModel {
    private String amount;
    private String goods_name;
    private int left_time;
    private ArrayList<RiderPayPlatItemModel> pay_plat_list;

    public String getAmount() {
        return amount;
    }

    public String getGoodsName() {
        return goods_name;
    }

    public int getLeftTime() {
        return left_time;
    }

    public ArrayList<RiderPayPlatItemModel> getPayPlatList() {
        return pay_plat_list;
    }
}
