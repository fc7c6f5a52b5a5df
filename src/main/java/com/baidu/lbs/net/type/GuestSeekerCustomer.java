/*
 * Holds three string values: customer_num, coupon_amount and kedan_price.
 */
package com.baidu.lbs.net.type;

public class GuestSeekerCustomer {
	public String customer_num;

	public String coupon_amount;

	public String kedan_price;
}
