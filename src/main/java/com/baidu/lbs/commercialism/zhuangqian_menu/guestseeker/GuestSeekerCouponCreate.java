/*
 * A plain holder of coupon-creation inputs in eleven String fields, with no parsing, validation or
 * behaviour of its own.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.guestseeker;

public class GuestSeekerCouponCreate {
    public String condition;
    public String dateEnd;
    public String dateEndToNet;
    public String dateStart;
    public String days;
    public String factor;
    public String isAllShop;
    public String name;
    public String number;
    public String price;
    public String shopList;
}
