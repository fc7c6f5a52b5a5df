/*
 * Checks an SMS code and hands the token from the parsed model to onValidateSuccess; any server
 * error reaches onFail unchanged.
 */
package com.baidu.waimai.pass.http;

import android.text.TextUtils;

import com.baidu.waimai.pass.model.SmsValidateModel;

/**
 * 验证短信验证码
 *
 */
public class ValidateSmsCallback extends BaseCallback<SmsValidateModel> {
    /**
     * 验证短信验证码成功，返回token
     *
     * @param smsValidteToken
     */
    public void onValidateSuccess(String smsValidteToken) {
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
    void onSuccess(SmsValidateModel smsValidate) {
        // A null model and an empty token both become failure -1, so onValidateSuccess always gets
        // a non-empty token.
        if (smsValidate == null || TextUtils.isEmpty(smsValidate.getToken())) {
            onFail(-1, "验证失败，token获取异常");
        } else {
            onValidateSuccess(smsValidate.getToken());
        }
    }

    @Override
    void onFailure(int errorNo, String errorMsg, String errorData) {
        onFail(errorNo, errorMsg);
    }
}
