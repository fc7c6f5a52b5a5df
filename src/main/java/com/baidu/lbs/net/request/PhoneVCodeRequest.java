/*
 * Posts a phone number to the sendvcodeneedcheck path along with the common parameters.
 */
package com.baidu.lbs.net.request;

public class PhoneVCodeRequest extends BaseServiceRequest {

    public PhoneVCodeRequest(String phone) {
        mPath = "/crm?qt=sendvcodeneedcheck";
        addParamPost("phone", phone);
    }

}
