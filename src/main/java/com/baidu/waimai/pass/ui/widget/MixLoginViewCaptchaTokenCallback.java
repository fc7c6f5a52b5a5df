package com.baidu.waimai.pass.ui.widget;

import com.baidu.waimai.pass.http.CaptchaTokenCallback;
import com.baidu.waimai.pass.ui.utils.PassUtil;

/**
 * Result of the captcha token request: the token is only stored; the image loads on the next tap.
 */
public class MixLoginViewCaptchaTokenCallback extends CaptchaTokenCallback {
    final MixLoginView loginView;

    MixLoginViewCaptchaTokenCallback(MixLoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onFail(int errNo, String msg) {
        PassUtil.showToast(loginView.mContext, msg);
    }

    @Override
    public void onGetToken(String token) {
        loginView.mCaptchaToken = token;
    }
}
