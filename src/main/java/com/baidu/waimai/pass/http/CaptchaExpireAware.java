/*
 * Single-method hook; implementers receive only the server's error message.
 */
package com.baidu.waimai.pass.http;

/**
 * 图形验证码过期（errno 3002）
 */
public interface CaptchaExpireAware {
    void onCaptchaExpire(String errMsg);
}
