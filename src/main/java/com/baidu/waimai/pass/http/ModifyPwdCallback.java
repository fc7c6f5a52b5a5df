/*
 * Reports a password change; success and error 1003 both clear the PassManager cache before their
 * hooks, and other errors only call onFail.
 */
package com.baidu.waimai.pass.http;

import com.baidu.waimai.pass.PassManager;

public class ModifyPwdCallback extends BaseCallback<Void> implements WMussExpireAware {
    /**
     * 修改密码成功
     */
    public void onModifySuccess() {
    }

    /**
     * 修改密码失败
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
        // Clearing happens before the hook, so the override runs with the cache already cleared.
        PassManager.getInstance().clearCache();
        onModifySuccess();
    }

    @Override
    void onFailure(int errorNo, String errorMsg, String data) {
        if (errorNo == 1003) {
            PassManager.getInstance().clearCache();
            onWmussExpired(errorMsg);
        } else {
            onFail(errorNo, errorMsg);
        }
    }

}
