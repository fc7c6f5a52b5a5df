/*
 * Three hooks, one per weak-password case; each receives the message, plus the token and phone
 * where that case provides them.
 */
package com.baidu.waimai.pass.http;

/**
 * 弱密码：3006 有token，3007 有token和手机号，3008 未绑定手机
 */
public interface WeakPwdAware {
    void onWeakPwdNoPhoneException(String errMsg);

    void onWeakPwdException(String weakPwdToken, String errMsg);

    void onWeakPwdWithPhoneException(String weakPwdToken, String phone, String errMsg);
}
