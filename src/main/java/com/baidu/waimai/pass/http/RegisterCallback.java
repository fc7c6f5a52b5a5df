/*
 * Passes a parsed account to onRegister and every failure to onFail; unlike login, no session is
 * stored here.
 */
package com.baidu.waimai.pass.http;

import com.baidu.waimai.pass.model.PassAccount;

/**
 * 注册回调
 */
public class RegisterCallback extends BaseCallback<PassAccount> {
    /**
     * 注册成功
     *
     * @param account
     */
    public void onRegister(PassAccount account) {
    }

    /**
     * 注册失败
     *
     * @param errorNo
     * @param errorMsg
     */
    public void onFail(int errorNo, String errorMsg) {
    }

    @Override
    void onSuccess(PassAccount account) {
        if (account != null) {
            onRegister(account);
        } else {
            // A null parsed account is treated as failure -1 rather than as a registration.
            onFail(-1, "注册失败，账号信息获取异常");
        }
    }

    @Override
    void onFailure(int errorNo, String errorMsg, String data) {
        onFail(errorNo, errorMsg);
    }

}
