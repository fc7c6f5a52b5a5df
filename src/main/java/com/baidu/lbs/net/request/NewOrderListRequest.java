/*
 * Requests one page of new orders by GET and parses the reply into a NewOrderListResponse; as a
 * BaseReloginRequest it clears the login on errno -409.
 */
package com.baidu.lbs.net.request;

import com.baidu.lbs.net.core.BaseResponse;
import com.baidu.lbs.net.json.BaseJsonParser;
import com.baidu.lbs.net.response.NewOrderListResponse;

public class NewOrderListRequest extends BaseReloginRequest {
	@Override
	protected BaseJsonParser createParser() {
		return new NewOrderListRequest.Parser(this);
	}

	class Parser extends BaseJsonParser {
		final NewOrderListRequest request;

		Parser(NewOrderListRequest request) {
			super();
			this.request = request;
		}

		@Override
		public BaseResponse createResponse() {
			return new NewOrderListResponse();
		}

	}

	public NewOrderListRequest(int page) {
		mPath = "/crm?qt=neworderlist";
		// The page goes out as a decimal string, so 1 becomes "1".
		addParamGet("page", "" + page);
	}

}
