package com.baidu.lbs.commercialism.guestseeker;

/**
 * Holder for coupon form values, all kept as strings.
 */
public class GuestSeekerCouponCreate {

    public String name; //券名称

    public String condition; //使用规则

    public String price; //面值

    public String factor;

    public String number; // 发放张数

    public String dateStart; //开始时间 用于显示

    public String dateEnd; //结束时间 用于显示

    public String dateEndToNet; //结束时间 用于提交

    public String days; // 有效天数

    public String shopList; // 选中的所有门店

    public String isAllShop; //是否是全店可用

}
