/*
 * Posts takeout_open_time to updateshop to change the shop's takeout hours, and parses the reply
 * as an UpdateShopTimeResponse through its inner Parser.
 */
package com.baidu.lbs.net.request;

import com.baidu.lbs.net.json.ResponseParser;
import com.baidu.lbs.net.http.Response;
import com.baidu.lbs.net.response.UpdateShopTimeResponse;

public class UpdateShopTimeRequest extends BaseReloginRequest {

    /**
     * The time string is passed through unchanged, so its format is whatever the caller supplies.
     */
    public UpdateShopTimeRequest(String shopTime) {
        super();
        mPath = "/crm?qt=updateshop";

        addParamPost("takeout_open_time", shopTime);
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
