/*
 * Changes the shop's takeout phone by posting takeout_phone alone to updateshop, and reuses
 * UpdateShopTimeResponse as its response type like the other updateshop requests.
 */
package com.baidu.lbs.net.request;

import com.baidu.lbs.net.json.ResponseParser;
import com.baidu.lbs.net.http.Response;
import com.baidu.lbs.net.response.UpdateShopTimeResponse;

public class UpdateShopPhoneRequest extends BaseReloginRequest {

    /**
     * Only this one field is posted, so no other shop settings go out with this request.
     */
    public UpdateShopPhoneRequest(String shopPhone) {
        super();
        mPath = "/crm?qt=updateshop";

        addParamPost("takeout_phone", shopPhone);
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
