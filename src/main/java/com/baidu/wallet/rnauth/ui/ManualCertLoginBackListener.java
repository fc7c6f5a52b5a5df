/*
 * Login callback for the manual-cert page: failure finishes the activity, while success stores the
 * returned code and description with AccountManager.saveBdussOrToken and calls onResume so the
 * page refreshes.
 */
package com.baidu.wallet.rnauth.ui;

import com.baidu.wallet.api.ILoginBackListener;
import com.baidu.wallet.base.datamodel.AccountManager;

/**
 * 登录回调: 成功后保存登录态并刷新页面, 失败则关闭页面
 */
public class ManualCertLoginBackListener implements ILoginBackListener {
    final RNAuthManualCertActivity activity;

    ManualCertLoginBackListener(final RNAuthManualCertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(final int errCode, final String errMsg) {
        activity.finish();
    }

    @Override
    public void onSuccess(final int resultCode, final String resultDesc) {
        AccountManager.getInstance(activity.getActivity()).saveBdussOrToken(resultCode, resultDesc);
        activity.onResume();
    }
}
