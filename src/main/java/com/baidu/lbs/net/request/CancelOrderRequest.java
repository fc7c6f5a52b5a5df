/*
 * Posts an order id with an external cancel reason and an internal reason to the cancelorder path.
 */
package com.baidu.lbs.net.request;

public class CancelOrderRequest extends BaseReloginRequest {
	public CancelOrderRequest(String orderID, String externalReason, String internalReason) {
		mPath = "/crm?qt=cancelorder";
		addParamPost("order_id", orderID);
		addParamPost("cancel_reason", externalReason);
		addParamPost("internal_reason", internalReason);

	}

}
