/*
 * Carries suggested settings for a coupon activity: limit tips with suggested values and bounds,
 * city lists per coupon type, and whether conflicting coupons are supported.
 */
package com.baidu.lbs.net.type;

public class CouponSuggest {

    public LimitTipList limit_tip_list;
    public CityList newuser;
    public CityList manfan;
    public CityList zhiling;
    public CityList intelligent;
    public String activity_name;
    public String coupon_type_name;
    /**
     * Starts at 0 and keeps that value when a response leaves the field unset.
     */
    public int is_support_conflict_coupon = 0;

    public class LimitTipList {

        public int day_limit;
        public int receive_day_limit;
        public LimitTipItem day_stock_limit;
        public LimitTipItem coupon_end_time;
        public LimitTipItem coupon_start_time;
        public LimitTipItem sum_stock_limit;
        public LimitTipItem amount_limit;
        public LimitTipItem use_rule;
        public LimitTipItem return_rule;
    }

    /**
     * One limit entry: a suggested value, its upper and lower bounds, and a tip to display.
     */
    public class LimitTipItem {

        public int suggest_price;
        public int upper_limit;
        public int lower_limit;
        public String tip;
    }
}
