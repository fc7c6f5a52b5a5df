/*
 * Turns an image captcha response into a Bitmap for onCaptchaSuccess; error 3002 goes to
 * onCaptchaExpire, while other errors and undecodable data go to onFail.
 */
package com.baidu.waimai.pass.http;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.baidu.waimai.pass.util.Util;

/**
 * 图片验证码
 *
 */
public class CaptchaCallback extends BaseCallback<String> implements CaptchaExpireAware {
    /**
     * 获取图形验证码成功
     *
     * @param validateCode
     */
    public void onCaptchaSuccess(Bitmap validateCode) {
    }

    /**
     * 获取图像验证码失败
     *
     * @param errorNo
     * @param errorMsg
     */
    public void onFail(int errorNo, String errorMsg) {
    }

    @Override
    public void onCaptchaExpire(String errMsg) {
    }

    @Override
    void onFailure(int errorNo, String errorMsg, String data) {
        if (errorNo == 3002) {
            onCaptchaExpire(errorMsg);
        } else {
            onFail(errorNo, errorMsg);
        }
    }

    /**
     * Because T is String, this one method overrides both BaseCallback's parsing onSuccess(String)
     * and the typed hook, so the raw data field arrives here without Gson parsing.
     */
    @Override
    void onSuccess(String data) {
        // Empty data gives -1 with suffix -1004; data that Util.string2Bitmap cannot decode gives
        // -1005.
        if (TextUtils.isEmpty(data)) {
            onFail(-1, "图片验证码解析失败：-1004");
        } else {
            Bitmap bitmap = Util.string2Bitmap(data);
            if (bitmap == null) {
                onFail(-1, "图片验证码解析失败：-1005");
            } else {
                onCaptchaSuccess(bitmap);
            }
        }
    }

}
