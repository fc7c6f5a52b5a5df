/*
 * Holds a single private activity_type value with no accessors.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

public class CouponCreateNewData {
    private int activity_type;
}
