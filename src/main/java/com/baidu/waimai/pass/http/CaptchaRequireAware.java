/*
 * Single hook receiving the captcha token together with the server's message.
 */
package com.baidu.waimai.pass.http;

/**
 * 需要图形验证码（errno 3001）
 */
public interface CaptchaRequireAware {
    void onCaptchaRequire(String token, String msg);
}
