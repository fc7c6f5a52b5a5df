/*
 * Changes the shop status by posting the given status string to the modifyshopstatus query, then
 * parses the reply into an UploadShopInfoStatusResponse.
 */
package com.baidu.lbs.net.request;

import com.baidu.lbs.net.json.ResponseParser;
import com.baidu.lbs.net.http.Response;
import com.baidu.lbs.net.response.UploadShopInfoStatusResponse;

public class UploadShopInfoStatusRequest extends BaseReloginRequest {

    /**
     * No check is made here, and the status string, null included, goes straight to addParamPost.
     */
    public UploadShopInfoStatusRequest(String status) {
        super();
        mPath = "/crm?qt=modifyshopstatus";

        addParamPost("status", status);
    }

    @Override
    protected ResponseParser createParser() {
        return new Parser();
    }


    class Parser extends ResponseParser {
        @Override
        public Response createResponse() {
            return new UploadShopInfoStatusResponse();
        }
    }
}
