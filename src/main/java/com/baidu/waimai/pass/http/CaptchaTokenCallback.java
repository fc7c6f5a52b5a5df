/*
 * Extracts the image captcha token from the parsed model and hands it to onGetToken; every server
 * error and a missing token go to onFail.
 */
package com.baidu.waimai.pass.http;

import android.text.TextUtils;

import com.baidu.waimai.pass.model.CaptchaTokenModel;

public class CaptchaTokenCallback extends BaseCallback<CaptchaTokenModel> {
    /**
     * 获取图形验证码token成功
     *
     * @param imgCodeToken
     */
    public void onGetToken(String imgCodeToken) {
    }

    /**
     * 获取图形验证码token失败
     *
     * @param errorNo
     * @param errorMsg
     */
    public void onFail(int errorNo, String errorMsg) {
    }

    @Override
    void onFailure(int errorNo, String errorMsg, String data) {
        onFail(errorNo, errorMsg);
    }

    @Override
    void onSuccess(CaptchaTokenModel token) {
        // A null model and an empty token both become code -1 with suffix -1006.
        if (token == null || TextUtils.isEmpty(token.getToken())) {
            onFail(-1, "图片验证码解析失败：-1006");
        } else {
            onGetToken(token.getToken());
        }
    }
}
