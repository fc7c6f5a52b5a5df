/*
 * Base response whose public data field carries a ShopInfo payload.
 */
package com.baidu.lbs.net.response;

import com.baidu.lbs.net.base.BaseResponse;
import com.baidu.lbs.net.type.ShopInfo;

public class LoginResponse extends BaseResponse {

	public ShopInfo data;

}
