/*
 * Maps an SMS code check to onValidateSuccess or onFail; no token or data is read from the
 * response, and server codes pass through unchanged.
 */
package com.baidu.waimai.pass.http;

/**
 * 通用的验证短信验证码回调
 */
public class ValidateSimpleSmsCallback extends BaseCallback<Void> {
    /**
     * 验证短信验证码成功
     */
    public void onValidateSuccess() {
    }

    /**
     * 验证短信验证码失败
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
