/*
 * Declares an empty class with no fields, constructors of its own or methods.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

public class SelectJoinShopAdapter$1 {}
