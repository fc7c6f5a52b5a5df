/*
 * Holds the fields of a coupon to create, each one a string, including validity start, end and a
 * day count.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class GuestSeekerCreateCouponInfo implements Serializable {
    public String coupon_name;//优惠券说明
    public String coupon_amount;
    public String coupon_use_limit;
    public String coupon_valid_start;
    public String coupon_valid_end;
    public String coupon_valid_days;
    public String is_mutex;
    public String coupon_send_num;
}
