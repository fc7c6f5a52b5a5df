/*
 * Handles the login response: on success it stores the account as the session and saves its
 * WMSTOKEN under the configured platform before calling onLogin. Failures are sorted by code into
 * weak-password hooks (3006, 3007, 3008), a captcha hook (3001) or onFail, with tokens and phone
 * read from the error's data field.
 */
package com.baidu.waimai.pass.http;

import android.text.TextUtils;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.model.PassAccount;
import com.baidu.waimai.pass.util.JSONUtil;

/**
 * 登录回调
 *
 */
public class LoginCallback extends BaseCallback<PassAccount> implements CaptchaRequireAware, WeakPwdAware {
    /**
     * 登录成功，返回PassAccount
     *
     * @param account
     */
    public void onLogin(PassAccount account) {
    }

    /**
     * 登录失败
     *
     * @param errorNo
     * @param errorMsg
     */
    public void onFail(int errorNo, String errorMsg) {
    }

    @Override
    public void onCaptchaRequire(String token, String msg) {
    }

    @Override
    void onSuccess(PassAccount account) {
        if (account != null) {
            // Session and token are stored first, so they are in place before onLogin is called.
            PassManager.getInstance().setSession(account);
            //wmstoken也需要保存
            PassManager.getInstance().setWMStoken(PassManager.getInstance().getConfiguration().getPlatform(), account.getWMSTOKEN());
            onLogin(account);
        } else {
            onFail(-1, "登录失败，账号信息获取异常");
        }
    }

    @Override
    void onFailure(int errorNo, String errorMsg, String errorData) {
        if (errorNo == 3008) {
            onWeakPwdNoPhoneException(errorMsg);
        } else if (errorNo == 3007) {
            // Both weak_pass_token and phone must be present; the token is checked first, and a
            // missing one turns 3007 into onFail with code -1.
            String weakPassToken = JSONUtil.extractValue(errorData, "weak_pass_token");
            String phone = JSONUtil.extractValue(errorData, "phone");
            if (TextUtils.isEmpty(weakPassToken)) {
                onFail(-1, "登录失败，获取弱密码token失败");
            } else if (TextUtils.isEmpty(phone)) {
                onFail(-1, "登录失败，获取手机号失败");
            } else {
                onWeakPwdWithPhoneException(weakPassToken, phone, errorMsg);
            }
        } else if (errorNo == 3006) {
            String weakPassToken = JSONUtil.extractValue(errorData, "weak_pass_token");
            if (TextUtils.isEmpty(weakPassToken)) {
                onFail(-1, "登录失败，弱密码异常");
            } else {
                onWeakPwdException(weakPassToken, errorMsg);
            }
        } else if (errorNo == 3001) {
            // An empty token turns 3001 into onFail with code -1.
            String captchaToken = JSONUtil.extractValue(errorData, "token");
            if (TextUtils.isEmpty(captchaToken)) {
                onFail(-1, "登录失败，获取图片验证码异常");
            } else {
                onCaptchaRequire(captchaToken, errorMsg);
            }
        } else {
            // Any other code passes through unchanged with the server's message.
            onFail(errorNo, errorMsg);
        }
    }


    @Override
    public void onWeakPwdNoPhoneException(String errMsg) {

    }

    @Override
    public void onWeakPwdException(String weakPwdToken, String errMsg) {

    }

    @Override
    public void onWeakPwdWithPhoneException(String weakPwdToken, String phone, String errMsg) {

    }
}
