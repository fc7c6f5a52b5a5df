/*
 * Receives the login outcome for ShowCodeActivity. On failure it reports through onLoginFailed and
 * closes the activity. On success it saves the returned credential through AccountManager and
 * calls onResume directly, so the resume logic runs again with the credential in place.
 */
package com.baidu.wallet.scancode.ui;

import com.baidu.wallet.api.ILoginBackListener;
import com.baidu.wallet.base.datamodel.AccountManager;

public class LoginResultListener implements ILoginBackListener {
    final ShowCodeActivity activity;

    LoginResultListener(ShowCodeActivity showCodeActivity) {
        this.activity = showCodeActivity;
    }

    public void onFail(int errorCode, String errorMsg) {
        this.activity.onLoginFailed();
        this.activity.finish();
    }

    public void onSuccess(int loginType, String bdussOrToken) {
        AccountManager.getInstance(this.activity.getActivity()).saveBdussOrToken(loginType, bdussOrToken);
        this.activity.onResume();
    }
}
