/*
 * Holds recommended coupon values for guest seeking, along with a shop count and the cities with
 * their shops.
 */
package com.baidu.lbs.net.type;

/**
 * 拉客推荐 的优惠券的信息
 */
public class GuestSeekerDefaultCouponInfo {

    /**
     * Starts is_support_conflict_coupon at 1 instead of the int default of 0, so it stays 1 unless
     * overwritten.
     */
    public GuestSeekerDefaultCouponInfo() {
        this.is_support_conflict_coupon = 1;
    }

    public int total_shop_num;
    public int is_support_conflict_coupon;
    public String coupon_name;//优惠券说明
    public String coupon_start_time;//开始时间
    public String coupon_send_recom;// 发放量
    public String coupon_amount_recom;//优惠券金额
    public String coupon_use_recom;//使用门槛
    public String coupon_agreement_url;
    public City[] city_shop_list;
}
