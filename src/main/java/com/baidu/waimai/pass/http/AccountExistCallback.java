/*
 * Turns an account lookup into one of three empty hooks that callers override: onAccountExist with
 * the parsed model, onPhoneNoBind for error 3009, or onFail for anything else.
 */
package com.baidu.waimai.pass.http;

import com.baidu.waimai.pass.model.AccountExistModel;

public class AccountExistCallback extends BaseCallback<AccountExistModel> {
    /**
     * 用于获取账户信息
     *
     * @param accountExistModel
     */
    public void onAccountExist(AccountExistModel accountExistModel) {
    }

    /**
     * 获取账户信息失败
     *
     * @param errorNo
     * @param errorMsg
     */
    public void onFail(int errorNo, String errorMsg) {
    }

    /**
     * 手机号未绑定
     *
     * @param phone
     */
    public void onPhoneNoBind(String phone) {
    }

    @Override
    void onFailure(int errorNo, String errorMsg, String data) {
        // 判断errorNo，如果errorNo=3009，则走手机号未绑定接口；否则，走获取账户失败接口。
        if (3009 == errorNo) {
            // The phone parameter receives errorMsg; the data argument is not read.
            onPhoneNoBind(errorMsg);
        } else {
            onFail(errorNo, errorMsg);
        }
    }

    @Override
    void onSuccess(AccountExistModel accountExistModel) {
        if (accountExistModel == null) {
            // A null parsed model is reported as failure code -1 instead of reaching
            // onAccountExist.
            onFail(-1, "获取手机失败");
        } else {
            onAccountExist(accountExistModel);
        }
    }
}
