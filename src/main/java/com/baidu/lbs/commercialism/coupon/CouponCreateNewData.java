/*
 * Holds one private activity type integer and has no accessors.
 */
package com.baidu.lbs.commercialism.coupon;

public class CouponCreateNewData
{
    private int activity_type;
}
