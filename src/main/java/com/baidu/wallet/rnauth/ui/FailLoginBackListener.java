/*
 * Login callback for the failure screen: on success it stores the returned credential through
 * AccountManager and calls the activity's onResume directly to rerun its resume logic; on failure
 * it finishes the activity.
 */
package com.baidu.wallet.rnauth.ui;

import com.baidu.wallet.api.ILoginBackListener;
import com.baidu.wallet.base.datamodel.AccountManager;

public class FailLoginBackListener implements ILoginBackListener {
    final RNAuthFailActivity activity;

    FailLoginBackListener(RNAuthFailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int actionType, String field) {
        AccountManager.getInstance(this.activity.getActivity()).saveBdussOrToken(actionType, field);
        this.activity.onResume();
    }

    @Override
    public void onFail(int errorCode, String field) {
        this.activity.finish();
    }
}
