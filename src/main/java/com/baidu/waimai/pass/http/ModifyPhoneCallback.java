/*
 * Reports the result of a phone change: success calls onModifySuccess, error 1003 calls
 * onWmussExpired, and any other error calls onFail.
 */
package com.baidu.waimai.pass.http;

public class ModifyPhoneCallback extends BaseCallback<Void> implements WMussExpireAware {
    /**
     * 更换手机成功
     */
    public void onModifySuccess() {
    }

    /**
     * 更换手机失败
     *
     * @param errorNo
     * @param errorMsg
     */
    public void onFail(int errorNo, String errorMsg) {
    }

    @Override
    public void onWmussExpired(String errorMsg) {
    }

    @Override
    void onSuccess(Void aVoid) {
        onModifySuccess();
    }

    @Override
    void onFailure(int errorNo, String errorMsg, String data) {
        // Unlike ModifyPwdCallback, no cache is cleared here on 1003.
        if (errorNo == 1003) {
            onWmussExpired(errorMsg);
        } else {
            onFail(errorNo, errorMsg);
        }
    }

}
