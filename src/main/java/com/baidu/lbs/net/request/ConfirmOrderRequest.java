/*
 * Posts an order id to the confirmorder path and parses the reply into a ConfirmOrderResponse; as
 * a BaseReloginRequest, a -409 reply also clears the login.
 */
package com.baidu.lbs.net.request;

import com.baidu.lbs.net.core.BaseResponse;
import com.baidu.lbs.net.json.BaseJsonParser;
import com.baidu.lbs.net.response.ConfirmOrderResponse;

public class ConfirmOrderRequest extends BaseReloginRequest {
	@Override
	protected BaseJsonParser createParser() {
		return new ConfirmOrderRequest.Parser(this);
	}

	class Parser extends BaseJsonParser {
		final ConfirmOrderRequest request;

		Parser(ConfirmOrderRequest request) {
			super();
			this.request = request;
		}

		@Override
		public BaseResponse createResponse() {
			return new ConfirmOrderResponse();
		}

	}

	public ConfirmOrderRequest(String orderID) {
		mPath = "/crm?qt=confirmorder";
		addParamPost("order_id", orderID);
	}

}
