/*
 * Callback for requests whose outcome does not matter. Cancellation, transport failure and
 * completion all do nothing, so no alert, re-login or result handling happens.
 */
package com.baidu.lbs.net.http;

import com.baidu.lbs.comwmlib.net.callback.JsonDataCallback;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.IOException;

import okhttp3.Call;

public class NoNeedCallback extends JsonDataCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void onCallCancel(Call call) {
    }

    public void onCallFailure(Call call, IOException e) {
    }

    @Override // com.baidu.lbs.comwmlib.net.callback.JsonDataCallback
    public void onRequestComplete(int errno, String errmsg, Object data) {
    }
}
