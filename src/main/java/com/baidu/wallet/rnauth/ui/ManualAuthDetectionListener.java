/*
 * Detection callback for the manual auth screen: a successful detection opens the manual
 * certification page with the detection bundle passed on unchanged, unlike the failure screen's
 * listener, which adds dirgoback first; a failed detection is ignored.
 */
package com.baidu.wallet.rnauth.ui;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.wallet.base.camera.controller.IdCardDetectionController;

public class ManualAuthDetectionListener implements IdCardDetectionController.IIdCardDetectionListener {
    final RNAuthManualAuthActivity activity;

    ManualAuthDetectionListener(RNAuthManualAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDetectOK(Bundle bundle) {
        Intent it = new Intent(this.activity.getActivity(), RNAuthManualCertActivity.class);
        it.putExtras(bundle);
        this.activity.startActivity(it);
    }

    @Override
    public void onDetectFailed(int failType, String reason) {
    }
}
