/*
 * Logs in with a phone number and verification code sent as POST fields to logintempory, reusing
 * LoginResponse as the reply type. Like LoginRequest it extends BaseServiceRequest, so no relogin
 * handling applies.
 */
package com.baidu.lbs.net.request;

import com.baidu.lbs.net.core.BaseResponse;
import com.baidu.lbs.net.json.BaseJsonParser;
import com.baidu.lbs.net.response.LoginResponse;

public class PhoneLoginRequest extends BaseServiceRequest {
    @Override
    protected BaseJsonParser createParser() {
        return new PhoneLoginRequest.Parser(this);
    }

    class Parser extends BaseJsonParser {
        final PhoneLoginRequest request;
        Parser(PhoneLoginRequest request) {
            this.request = request;
        }
        @Override
        public BaseResponse createResponse() {
            return new LoginResponse();
        }
    }

    public PhoneLoginRequest(String phone, String vcode) {
        mPath = "/crm?qt=logintempory";
        addParamPost("phone", phone);
        addParamPost("code", vcode);
    }
}
