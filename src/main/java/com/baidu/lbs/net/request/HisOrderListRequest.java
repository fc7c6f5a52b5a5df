/*
 * Fetches one page of past orders filtered by time range, order status and keyword, all sent as
 * GET parameters, and parses the reply into a HisOrderListResponse, with -409 relogin handling
 * from the base.
 */
package com.baidu.lbs.net.request;

import com.baidu.lbs.net.core.BaseResponse;
import com.baidu.lbs.net.json.BaseJsonParser;
import com.baidu.lbs.net.response.HisOrderListResponse;

public class HisOrderListRequest extends BaseReloginRequest {
	@Override
	protected BaseJsonParser createParser() {
		return new HisOrderListRequest.Parser(this);
	}

	class Parser extends BaseJsonParser {
		final HisOrderListRequest request;

		Parser(HisOrderListRequest request) {
			this.request = request;
		}

		@Override
		public BaseResponse createResponse() {
			return new HisOrderListResponse();
		}

	}

	public HisOrderListRequest(String startTime, String endTime,
								   int page, String status, String keyword) {
		mPath = "/crm?qt=orderlist";
		addParamGet("start_time", startTime);

		addParamGet("end_time", endTime);

		// The page goes out as text, so 2 becomes "2".
		addParamGet("page", "" + page);

		addParamGet("order_status", status);

		addParamGet("keyword", keyword);

	}

}
