/*
 * Base response carrying an OrderList payload in its public data field.
 */
package com.baidu.lbs.net.response;

import com.baidu.lbs.net.base.BaseResponse;
import com.baidu.lbs.net.type.OrderList;

public class HisOrderListResponse extends BaseResponse {
	public OrderList data;
}
