/*
 * Receives ID card detection results for the failure screen. A successful detection opens the
 * manual certification page, and the detection bundle is forwarded as the intent's extras. A
 * failed detection clears the real-name auth session through the application context.
 */
package com.baidu.wallet.rnauth.ui;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.wallet.base.camera.controller.IdCardDetectionController;
import com.baidu.wallet.rnauth.RNAuthSessionCleaner;

public class FailDetectionListener implements IdCardDetectionController.IIdCardDetectionListener {
    final RNAuthFailActivity activity;

    FailDetectionListener(RNAuthFailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDetectOK(Bundle bundle) {
        Intent it = new Intent(this.activity.getActivity(), RNAuthManualCertActivity.class);
        // The dirgoback flag is put into the incoming bundle itself before it is copied into the
        // intent.
        bundle.putBoolean("dirgoback", false);
        it.putExtras(bundle);
        this.activity.startActivity(it);
    }

    @Override
    public void onDetectFailed(int failType, String reason) {
        RNAuthSessionCleaner.clean(this.activity.getApplicationContext());
    }
}
