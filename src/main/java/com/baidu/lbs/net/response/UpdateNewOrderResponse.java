/*
 * Base response whose public data field carries an UpdateNewOrder payload.
 */
package com.baidu.lbs.net.response;

import com.baidu.lbs.net.base.BaseResponse;
import com.baidu.lbs.net.type.UpdateNewOrder;

public class UpdateNewOrderResponse extends BaseResponse {

	public UpdateNewOrder data;

}
