/*
 * One selectable payment platform row with its amount, its texts, its icon URL, its marketing
 * colour, its supplier code and its status. Gson fills the fields by their JSON key names. Only
 * the selection flag has a setter, so it is the one value expected to change after parsing.
 */
package com.baidu.waimai.cashier.model;

public class RiderPayPlatItemModel {
    private String amount;
    private String desc;
    private String icon_url;
    private int marketing_color;
    private String marketing_desc;
    private String name;
    private String pay_params;
    private int pay_supplier;
    private int selected;
    private int status;

    public String getAmount() {
        return amount;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return icon_url;
    }

    public int getMarketingColor() {
        return marketing_color;
    }

    public String getMarketingDesc() {
        return marketing_desc;
    }

    public String getName() {
        return name;
    }

    public String getPayParams() {
        return pay_params;
    }

    public int getPaySupplier() {
        return pay_supplier;
    }

    public int getSelected() {
        return selected;
    }

    public int getStatus() {
        return status;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
