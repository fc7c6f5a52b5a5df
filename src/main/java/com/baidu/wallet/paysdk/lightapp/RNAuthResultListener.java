/*
 * Turns a real-name authentication result into a JSON object for the JavaScript callback, choosing
 * its shape by result code.
 */
package com.baidu.wallet.paysdk.lightapp;

import com.baidu.wallet.rnauth.RNAuthCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class RNAuthResultListener implements RNAuthCallBack {
    /* 绑定父类 */
    final LightAppBridge bridge;
    final JsBridgeCallback callback;

    RNAuthResultListener(LightAppBridge bridge, JsBridgeCallback callback) {
        this.bridge = bridge;
        this.callback = callback;
    }

    @Override
    public void onRNAuthResult(int result, String cnt) {
        // A null callback drops the result.
        if (callback != null) {
            // Result 0 sends {"result":0,"cnt":...} without surrounding quotes. Any other code,
            // say 5 with "x", sends '{"errCode":5,"des":"x"}' in single quotes. Neither form goes
            // through the bridge's escaping.
            if (result == 0) {
                JSONObject success = new JSONObject();
                try {
                    success.put("result", result);
                    success.put("cnt", cnt);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.callbackSuccess("" + success.toString() + "");
            } else {
                JSONObject fail = new JSONObject();
                try {
                    fail.put("errCode", result);
                    fail.put("des", cnt);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.callbackFail("'" + fail.toString() + "'");
            }
        }
    }
}
