/*
 * Fetches supplier information from the supplierinfo query without parameters, and its inner
 * Parser turns the result into a SupplierInfoResponse.
 */
package com.baidu.lbs.net.request;

import com.baidu.lbs.net.json.ResponseParser;
import com.baidu.lbs.net.http.Response;
import com.baidu.lbs.net.response.SupplierInfoResponse;

public class SupplierInfoRequest extends BaseReloginRequest {


    public SupplierInfoRequest() {
        super();

        mPath = "/crm?qt=supplierinfo";
    }

    @Override
    protected ResponseParser createParser() {
        return new Parser();
    }

    /**
     * Non-static inner class, so each instance holds a reference to its enclosing request;
     * createParser returns a new one on every call.
     */
    class Parser extends ResponseParser {
        @Override
        public Response createResponse() {
            return new SupplierInfoResponse();
        }
    }
}
