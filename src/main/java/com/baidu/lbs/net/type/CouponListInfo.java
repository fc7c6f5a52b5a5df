/*
 * Groups a coupon list with its totals, the cities and shops involved, and which coupon types are
 * supported.
 */
package com.baidu.lbs.net.type;

public class CouponListInfo {

    public int coupon_total;
    public int whole_shop_total;
    public int city_total;
    public int coupon_shop_num;
    public int is_support_shop_coupon;
    public int is_support_intelligent;
    public SupportCouponType support_coupon_list;
    public City[] city_shop_list;
    public CouponInfo[] coupon_list;

    /**
     * Inner, non-static class, so each instance is bound to an enclosing CouponListInfo.
     */
    public class SupportCouponType {
        public int newuser;
        public int manfan;
        public int zhiling;
        public int intelligent;
    }
}
