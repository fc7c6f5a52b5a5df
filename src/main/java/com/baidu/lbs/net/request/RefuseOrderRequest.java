/*
 * Posts an order id with external and internal reasons to refuseorder and parses the reply into a
 * RefuseOrderResponse, with -409 relogin handling from the base.
 */
package com.baidu.lbs.net.request;

import com.baidu.lbs.net.core.BaseResponse;
import com.baidu.lbs.net.json.BaseJsonParser;
import com.baidu.lbs.net.response.RefuseOrderResponse;

public class RefuseOrderRequest extends BaseReloginRequest {
	@Override
	protected BaseJsonParser createParser() {
		return new RefuseOrderRequest.Parser(this);
	}

	class Parser extends BaseJsonParser {
		final RefuseOrderRequest request;

		Parser(RefuseOrderRequest request) {
			super();
			this.request = request;
		}

		@Override
		public BaseResponse createResponse() {
			return new RefuseOrderResponse();
		}

	}

    /**
     * The field names differ from CancelOrderRequest: the external reason goes under
     * external_reason, not cancel_reason.
     */
    public RefuseOrderRequest(String orderId, String reason, String detail) {
        mPath = "/crm?qt=refuseorder";
        addParamPost("order_id", orderId);
        addParamPost("external_reason", reason);
        addParamPost("internal_reason", detail);
    }


}
