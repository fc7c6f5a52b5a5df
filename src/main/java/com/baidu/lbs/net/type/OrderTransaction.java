/*
 * Plain data holder for order counts, income and cost over three periods, plus a lost-customer
 * count, a link and description texts. Every figure is held as a string, so any arithmetic must
 * parse it first.
 */
package com.baidu.lbs.net.type;

public class OrderTransaction {

	/** 丢单数 */
	public String lost_customers;
	/** 链接地址 */
	public String url;

	public Yesterday yesterday;
	public Today today;
	public Lastweek lastweek;

	/** 描述 */
	public Description desc;

	public static class Description {
		public String income_and_cost;
		public String lost_customers;
	}

	/**
	 * Yesterday, Today and Lastweek declare the same four fields but are separate types, so an
	 * instance of one cannot be stored in another's field.
	 */
	public static class Yesterday {

		/** 订单量 */
		public String orderNum;
		/** 收入 */
		public String income;
		/** 成本 */
		public String cost;
		/** 标题 */
		public String title;
	}

	public static class Today {

		/** 订单量 */
		public String orderNum;
		/** 收入 */
		public String income;
		/** 成本 */
		public String cost;
		/** 标题 */
		public String title;
	}

	public static class Lastweek {

		/** 订单量 */
		public String orderNum;
		/** 收入 */
		public String income;
		/** 成本 */
		public String cost;
		/** 标题 */
		public String title;
	}
}
