/*
 * Callback for the publish request. Every outcome hides the loading indicator. A server-side
 * failure logs a failure analytics event and shows the server message or a default retry prompt.
 * Success logs a success event, shows a confirmation, sets result code 1 and closes the activity.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import android.text.TextUtils;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.mobstat.StatService;

import java.io.IOException;

import okhttp3.Call;

class CreateSpecialEventActivity$10 extends NetCallback<Void> {
    final CreateSpecialEventActivity this$0;

    CreateSpecialEventActivity$10(CreateSpecialEventActivity this$0) {
        this.this$0 = this$0;
    }

    /**
     * A transport failure only adds hiding the loading indicator to the superclass handling, with
     * no analytics event.
     */
    public void onCallFailure(Call call, IOException e) {
        super.onCallFailure(call, e);
        this.this$0.hideLoading();
    }

    public void onRequestFailure(int errno, String msg, Void result) {
        super.onRequestFailure(errno, msg, result);
        this.this$0.hideLoading();
        StatService.onEvent(this.this$0, "create_special_event", "天天特价发布失败");
        // A null or empty server message falls back to the generic retry text.
        if (!TextUtils.isEmpty(msg)) {
            AlertMessage.show(msg);
        } else {
            AlertMessage.show("发布失败，请重试");
        }
    }

    public void onRequestSuccess(int errno, String msg, Void result) {
        StatService.onEvent(this.this$0, "create_special_event", "天天特价发布成功");
        this.this$0.hideLoading();
        AlertMessage.show("发布成功");
        this.this$0.setResult(1);
        this.this$0.finish();
    }
}
