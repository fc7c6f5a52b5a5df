/*
 * Maps the result of checking a registration SMS code to onValidateSuccess or onFail, passing
 * server codes and messages through and ignoring the error data.
 */
package com.baidu.waimai.pass.http;

/**
 * 验证注册的短信验证码回调
 *
 */
public class ValidateRegisterSmsCallback extends BaseCallback<Void> {
    /**
     * 验证注册的短信验证码成功
     */
    public void onValidateSuccess() {
    }

    /**
     * 验证注册的短信验证码失败
     *
     * @param errorNo
     * @param errorMsg
     */
    public void onFail(int errorNo, String errorMsg) {
    }

    @Override
    void onSuccess(Void model) {
        onValidateSuccess();
    }

    @Override
    void onFailure(int errorNo, String errorMsg, String errorData) {
        onFail(errorNo, errorMsg);
    }
}
