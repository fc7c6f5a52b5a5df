/*
 * Reports the outcome of an ordinary protobuf log upload to its UploadFileCallback. On success it
 * saves the upload switch returned by the server under the "order" key, which
 * ProtoCacheManager.onFileSaved uses for its size, period, open and wifi-only checks. Both failure
 * paths log, run the base NetCallback handling and then call onFail.
 */
package com.baidu.lbs.services.offstat.protobuf;

import android.util.Log;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.type.SwitchFromCloud;
import com.baidu.lbs.services.offstat.LogSwitchControl;
import com.baidu.lbs.services.offstat.UploadStrategy.UploadFileCallback;

import java.io.IOException;

import okhttp3.Call;

public class ProtoUploadCallback extends NetCallback<SwitchFromCloud> {
    final ProtoUploadStrategy strategy;
    final UploadFileCallback callback;

    ProtoUploadCallback(ProtoUploadStrategy strategy, UploadFileCallback callback) {
        this.strategy = strategy;
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(int httpCode, String requestID, SwitchFromCloud data) {
        Log.e("protoOrder", "onRequestSuccess");
        // Success is signalled before parsing, so a bad payload still marks the file as uploaded.
        callback.onSuccess();
        long upLoadTime = System.currentTimeMillis();
        try {
            // Open "1" and network 1 become true, and size, period and timestamp are parsed as
            // numbers. A missing field or a bad number throws before saveToSp runs, so nothing is
            // stored.
            LogSwitchControl.saveToSp("order", "1".equals(data.switches.uploadlog_switch.open) ? true : false, Integer.parseInt(data.switches.uploadlog_switch.size), Long.parseLong(data.switches.uploadlog_switch.period), Long.parseLong(data.switches.uploadlog_switch.network) == 1, Long.parseLong(data.timestamp), upLoadTime);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onRequestFailure(int code, String message, SwitchFromCloud data) {
        Log.e("protoOrder", "onRequestFailure");
        super.onRequestFailure(code, message, data);
        callback.onFail();
    }

    @Override
    public void onCallFailure(Call call, IOException e) {
        Log.e("protoOrder", "onCallFailure");
        super.onCallFailure(call, e);
        callback.onFail();
    }
}
