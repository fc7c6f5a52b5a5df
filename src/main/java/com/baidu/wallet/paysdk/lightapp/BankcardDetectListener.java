/*
 * Relays bank card recognition results to a light app's JavaScript callback. A recognized card
 * number, or a camera permission failure, goes into a LightAppDetectBankcardModel. That model is
 * serialized to JSON, escaped by the bridge and sent wrapped in double quotes.
 */
package com.baidu.wallet.paysdk.lightapp;

import android.text.TextUtils;

import com.baidu.wallet.bankdetection.BankcardDetectionController.IDetectionListener;
import com.baidu.wallet.core.utils.PhoneUtils;
import com.baidu.wallet.paysdk.datamodel.LightAppDetectBankcardModel;

public class BankcardDetectListener implements IDetectionListener {
    final LightAppBridge bridge;
    final JsBridgeCallback callback;

    BankcardDetectListener(final LightAppBridge bridge,
                           final JsBridgeCallback callback) {
        this.bridge = bridge;
        this.callback = callback;
    }

    @Override
    public void onResult(String bankCardNo) {
        // An empty or null card number produces no callback at all.
        if (!TextUtils.isEmpty(bankCardNo)) {
            LightAppDetectBankcardModel model = new LightAppDetectBankcardModel(0);
            model.cnt.data = bankCardNo;
            callback.callbackSuccess("\"" + bridge.escapeJson(model.toJson()) + "\"");
        }
    }

    @Override
    public void onFail(int errorCode, String reason) {
        // Only error code -1 is reported, and it still goes through callbackSuccess with a model
        // built with 1. Every other failure code is dropped silently.
        if (errorCode == -1) {
            // 权限不允许导致识别失败
            LightAppDetectBankcardModel model = new LightAppDetectBankcardModel(1);
            model.cnt.errCode = "10002";
            model.cnt.des = PhoneUtils.getApplicationName(bridge.context) + "没有访问相机的权限";
            callback.callbackSuccess("\"" + bridge.escapeJson(model.toJson()) + "\"");
        }
    }
}
