/*
 * Posts the phone, the code and the new password entered twice to the forgetpasswordpost query;
 * since createParser isn't overridden, BaseServiceRequest decides how the reply is parsed.
 */
package com.baidu.lbs.net.request;

/**
 * 重置密码接口请求
 *
 */
public class ResetPasswordRequest extends BaseServiceRequest {

    public ResetPasswordRequest(String phone, String code, String password1, String password2) {
        super();
        mPath = "/crm?qt=forgetpasswordpost";

        addParamPost("phone", phone);
        addParamPost("code", code);
        addParamPost("password1", password1);
        addParamPost("password2", password2);

    }

}
