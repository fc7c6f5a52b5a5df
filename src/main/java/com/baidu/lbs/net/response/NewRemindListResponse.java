/*
 * Base response whose public data field carries a RemindInfo payload.
 */
package com.baidu.lbs.net.response;

import com.baidu.lbs.net.base.BaseResponse;
import com.baidu.lbs.net.type.RemindInfo;

public class NewRemindListResponse extends BaseResponse {
	public RemindInfo data;
}
