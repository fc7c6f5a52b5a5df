/*
 * Carries the details of one coupon activity: its time window, amounts, limit amount, stock
 * figures, creator, links, type and state, mostly as strings.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class CouponInfo implements Serializable {

    public String coupon_start_time;
    public String coupon_end_time;
    public String coupon_order_flow;
    public String coupon_leveraing_rate;
    public String coupon_shop_uv;
    public String coupon_order_num;
    public String coupon_tip;
    public String coupon_amount;
    public String city_shop_string;
    /**
     * The stock figures are ints, unlike the amount and count fields held as strings, so they read
     * 0 when never set rather than null.
     */
    public int coupon_stock;
    public int coupon_stock_use;
    public int coupon_stock_recieve;
    public String oper_name;
    public String is_conflict_tip;
    public String create_user_name;
    public String activity_id;
    public String activity_url;
    public String qr_url;
    public String activity_name;
    public int activity_type;
    public String shop_type;
    public String start_time;
    public String end_time;
    public String create_time;
    public String update_time;
    public String coupon_effective_tip;
    public String create_user_id;
    public String parner_name;
    public int activity_state;
    public String coupon_limit_amount;
}
