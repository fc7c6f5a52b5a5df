/*
 * Requests the shop trade detail from the shoptradedetail query with no POST parameters, and its
 * inner Parser turns the reply into a ShopInfoDetailResponse.
 */
package com.baidu.lbs.net.request;

import com.baidu.lbs.net.json.ResponseParser;
import com.baidu.lbs.net.http.Response;
import com.baidu.lbs.net.response.ShopInfoDetailResponse;

public class ShopInfoDetailRequest extends BaseReloginRequest {

    /**
     * mPath is assigned after super(), so this path replaces any value the base constructor set.
     */
    public ShopInfoDetailRequest() {
        super();
        mPath = "/crm?qt=shoptradedetail";
    }

    @Override
    protected ResponseParser createParser() {
        return new Parser();
    }


    class Parser extends ResponseParser {
        @Override
        public Response createResponse() {
            return new ShopInfoDetailResponse();
        }
    }
}
