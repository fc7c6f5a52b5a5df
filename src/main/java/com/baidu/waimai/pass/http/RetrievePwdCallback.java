/*
 * Maps a password reset result to onRetrieveSuccess or onFail; the Void model is ignored and
 * server codes pass through unchanged.
 */
package com.baidu.waimai.pass.http;

/**
 * 找回密码的回调
 *
 */
public class RetrievePwdCallback extends BaseCallback<Void> {
    /**
     * 重置密码成功
     */
    public void onRetrieveSuccess() {
    }

    /**
     * 重置密码失败
     *
     * @param errorNo
     * @param errorMsg
     */
    public void onFail(int errorNo, String errorMsg) {
    }

    @Override
    void onSuccess(Void aVoid) {
        onRetrieveSuccess();
    }

    @Override
    void onFailure(int errorNo, String errorMsg, String data) {
        onFail(errorNo, errorMsg);
    }

}
