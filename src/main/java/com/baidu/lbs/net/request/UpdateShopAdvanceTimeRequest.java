/*
 * Sends only advance_order_time to the updateshop query. The phone and open-time requests use the
 * same query, each with its own single field, and all three parse into UpdateShopTimeResponse.
 */
package com.baidu.lbs.net.request;

import com.baidu.lbs.net.json.ResponseParser;
import com.baidu.lbs.net.http.Response;
import com.baidu.lbs.net.response.UpdateShopTimeResponse;

public class UpdateShopAdvanceTimeRequest extends BaseReloginRequest {

    public UpdateShopAdvanceTimeRequest(String advanceTime) {
        super();
        mPath = "/crm?qt=updateshop";

        addParamPost("advance_order_time", advanceTime);
    }

    @Override
    protected ResponseParser createParser() {
        return new Parser();
    }


    class Parser extends ResponseParser {
        @Override
        public Response createResponse() {
            return new UpdateShopTimeResponse();
        }
    }
}
