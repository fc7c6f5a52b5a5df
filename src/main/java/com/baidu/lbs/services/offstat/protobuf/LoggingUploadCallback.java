/*
 * Handles the server reply to an upload sent by LoggingUploadStrategy. It tells the waiting
 * UploadFileCallback whether the file went through. On success it also stores the upload switch
 * sent by the server under the "order" key, which ProtoCacheManager.onFileSaved reads for later
 * uploads. Both failure paths run the base NetCallback handling before reporting failure.
 */
package com.baidu.lbs.services.offstat.protobuf;

import android.util.Log;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.type.SwitchFromCloud;
import com.baidu.lbs.services.offstat.LogSwitchControl;
import com.baidu.lbs.services.offstat.UploadStrategy.UploadFileCallback;

import java.io.IOException;

import okhttp3.Call;

public class LoggingUploadCallback extends NetCallback<SwitchFromCloud> {
    final LoggingUploadStrategy strategy;
    final UploadFileCallback callback;

    LoggingUploadCallback(
            LoggingUploadStrategy strategy, UploadFileCallback callback) {
        this.strategy = strategy;
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(int httpCode, String requestID, SwitchFromCloud data) {

        Log.e("protoOrder", "onRequestSuccess");
        // Success is reported before the reply is parsed, so a malformed switch payload still
        // counts as an uploaded file.
        callback.onSuccess();
        long upLoadTime = System.currentTimeMillis();
        try {
            // Open "1" and network 1 become true. A null field or a non-numeric value throws
            // before saveToSp is called, so the stored switch is left untouched.
            LogSwitchControl.saveToSp("order", "1".equals(data.switches.uploadlog_switch.open) ? true : false, Integer.parseInt(data.switches.uploadlog_switch.size), Long.parseLong(data.switches.uploadlog_switch.period), Long.parseLong(data.switches.uploadlog_switch.network) == 1, Long.parseLong(data.timestamp), upLoadTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(int code, String message, SwitchFromCloud data) {
        super.onRequestFailure(code, message, data);
        callback.onFail();
        Log.e("protoOrder", "onRequestFailure");

    }

    @Override
    public void onCallFailure(Call call, IOException e) {
        super.onCallFailure(call, e);
        callback.onFail();
        Log.e("protoOrder", "onRequestFailure");
    }
}
