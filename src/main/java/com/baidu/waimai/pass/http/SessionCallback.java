/*
 * Checks the session with the server. On success it copies each non-empty field of the returned
 * account onto the stored session, saves it, and then calls onSession with the server's account.
 * Error 1003 goes to onWmussExpired and other errors go to onFail.
 */
package com.baidu.waimai.pass.http;

import android.text.TextUtils;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.model.PassAccount;

public class SessionCallback extends BaseCallback<PassAccount> implements WMussExpireAware {
    /**
     * Session验证成功
     */
    public void onSession(PassAccount account) {
    }

    /**
     * Session验证失败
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
    void onSuccess(PassAccount account) {
        if (account != null) {
            // The stored session is updated in place rather than replaced, so fields the server
            // leaves empty keep their local values; for example, a reply with only phone set
            // changes only the phone.
            PassAccount passAccount = PassManager.getInstance().getSession();
            //更新本地session中的数据
            if (!TextUtils.isEmpty(account.getIsStrongPass())) {
                passAccount.setIsStrongPass(account.getIsStrongPass());
            }
            if (!TextUtils.isEmpty(account.getPhone())) {
                passAccount.setPhone(account.getPhone());
            }
            if (!TextUtils.isEmpty(account.getStrongRuleMsg())) {
                passAccount.setStrongRuleMsg(account.getStrongRuleMsg());
            }
            if (!TextUtils.isEmpty(account.getUname())) {
                passAccount.setUname(account.getUname());
            }
            if (!TextUtils.isEmpty(account.getWMSTOKEN())) {
                passAccount.setWMSTOKEN(account.getWMSTOKEN());
            }
            PassManager.getInstance().setSession(passAccount);
        }
        // onSession receives the server's account, which may be null, not the merged one.
        onSession(account);
    }

    @Override
    void onFailure(int errorNo, String errorMsg, String data) {
        if (errorNo == 1003) {
            onWmussExpired(errorMsg);
        } else {
            onFail(errorNo, errorMsg);
        }
    }

}
