/*
 * Calls the notice query with no parameters and parses the reply into an UpdateNewOrderResponse
 * through its inner Parser; unlike the relogin-based requests here, it extends BaseServiceRequest.
 */
package com.baidu.lbs.net.request;

import com.baidu.lbs.net.json.ResponseParser;
import com.baidu.lbs.net.http.Response;
import com.baidu.lbs.net.response.UpdateNewOrderResponse;

/**
 * 获取是否有新订单
 *
 */
public class UpdateNewOrderRequest extends BaseServiceRequest {

    public UpdateNewOrderRequest() {
        super();
        mPath = "/crm?qt=notice";
    }

    @Override
    protected ResponseParser createParser() {
        return new Parser();
    }

    class Parser extends ResponseParser {
        @Override
        public Response createResponse() {
            return new UpdateNewOrderResponse();
        }
    }

}
