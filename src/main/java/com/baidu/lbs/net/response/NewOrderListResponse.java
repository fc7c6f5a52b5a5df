/*
 * Base response whose public data field carries an OrderList payload.
 */
package com.baidu.lbs.net.response;

import com.baidu.lbs.net.base.BaseResponse;
import com.baidu.lbs.net.type.OrderList;

public class NewOrderListResponse extends BaseResponse {

	public OrderList data;
	
}
