/*
 * Dismisses its dialog, then chooses the next step of the auth flow from config: manual
 * certification first, then external certification, and only when neither is required, a retry of
 * the public-security check. Each branch passes RNAuthFlowManager.authScene.
 */
package com.baidu.wallet.rnauth.ui;

import android.view.View;

import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.rnauth.config.RNAuthConfig;
import com.baidu.wallet.rnauth.manager.RNAuthFlowManager;

public class PublicSecurityActionListener implements View.OnClickListener {
    final RNAuthPublicSecurityActivity activity;
    final int dialogId;

    PublicSecurityActionListener(RNAuthPublicSecurityActivity activity, final int dialogId) {
        this.activity = activity;
        this.dialogId = dialogId;
    }

    @Override
    public void onClick(View dialogView) {
        GlobalUtils.safeDismissDialog(activity, dialogId);
        // The order of these checks matters: if both flags are set, only manual certification
        // starts.
        if (RNAuthConfig.getInstance().isManualCertRequired()) {
            RNAuthFlowManager.getInstance().startManualCert(RNAuthFlowManager.authScene, activity);
        } else if (RNAuthConfig.getInstance().isExternalCertRequired()) {
            RNAuthFlowManager.getInstance().startExternalCert(activity.getActivity(), RNAuthFlowManager.authScene);
        } else {
            RNAuthFlowManager.getInstance().retryPublicSecurityCheck(RNAuthFlowManager.authScene, activity);
        }
    }
}
