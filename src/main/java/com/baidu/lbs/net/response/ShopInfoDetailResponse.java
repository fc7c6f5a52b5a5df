/*
 * Base response whose public data field carries a ShopInfoDetail payload.
 */
package com.baidu.lbs.net.response;

import com.baidu.lbs.net.base.BaseResponse;
import com.baidu.lbs.net.type.ShopInfoDetail;

public class ShopInfoDetailResponse extends BaseResponse {

	public ShopInfoDetail data;

}
