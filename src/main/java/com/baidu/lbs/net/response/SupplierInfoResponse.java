/*
 * Base response whose public data field carries a SupplierInfo payload.
 */
package com.baidu.lbs.net.response;

import com.baidu.lbs.net.base.BaseResponse;
import com.baidu.lbs.net.type.SupplierInfo;

public class SupplierInfoResponse extends BaseResponse {

	public SupplierInfo data;

}
