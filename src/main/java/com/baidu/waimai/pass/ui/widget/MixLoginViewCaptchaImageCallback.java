/*
 * Handles the captcha image answer by writing straight into MixLoginView's package-private fields.
 * Success shows the bitmap and hides the label, failure shows the label with retry text and a
 * toast, and expiry toasts and then requests a new captcha token.
 */
package com.baidu.waimai.pass.ui.widget;

import android.graphics.Bitmap;
import android.view.View;

import com.baidu.waimai.pass.http.CaptchaCallback;
import com.baidu.waimai.pass.ui.utils.PassUtil;

/**
 * Result of the captcha image request. The label texts set here are the ones onClick matches for
 * tap-to-retry.
 */
public class MixLoginViewCaptchaImageCallback extends CaptchaCallback {
    final MixLoginView loginView;

    MixLoginViewCaptchaImageCallback(MixLoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onCaptchaExpire(String msg) {
        PassUtil.showToast(loginView.mContext, msg);
        // Only a new token is requested here; the image is not reloaded in the same step.
        loginView.getCaptchaToken();
    }

    @Override
    public void onCaptchaSuccess(Bitmap bitmap) {
        loginView.mIvCaptcha.setImageBitmap(bitmap);
        loginView.mTvCaptcha.setVisibility(View.GONE);
    }

    @Override
    public void onFail(int errNo, String msg) {
        loginView.mTvCaptcha.setVisibility(View.VISIBLE);
        loginView.mTvCaptcha.setText("加载失败");
        PassUtil.showToast(loginView.mContext, msg);
    }
}
