/*
 * Text, link and status, all Strings, describing one crowd-sourcing entry for an order.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class OrderCrowdSourcingInfo implements Serializable {

	public String text;
	public String url;
	public String status;
}
