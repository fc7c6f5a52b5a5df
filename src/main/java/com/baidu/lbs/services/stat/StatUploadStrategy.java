/*
 * Upload strategy that sends one stats file through NetInterface.uploadStatOffline and maps the
 * network outcome onto the offline module's UploadFileCallback. A successful request reports
 * onSuccess, while a failed request, a cancelled call or an IO failure all report onFail. Each of
 * these callbacks first checks for null.
 */
package com.baidu.lbs.services.stat;

import android.util.Log;

import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.services.offstat.UploadStrategy;
import com.baidu.lbs.services.offstat.UploadStrategy;

import java.io.File;
import com.baidu.lbs.net.http.NetCallback;
import java.io.IOException;
import okhttp3.Call;

public class StatUploadStrategy extends UploadStrategy {

    @Override
    public void onSendRequest(File file, final UploadStrategy.UploadFileCallback callback) {
        //测试上传文件线程状态
        Log.e("test","send request");
        //开始上传文本文件
        NetInterface.uploadStatOffline(file, new UploadFileNetCallback(this, callback));
    }

    /**
     * Holds the strategy and the caller's callback for the duration of one request; with a null
     * callback every outcome is ignored.
     */
    static class UploadFileNetCallback extends NetCallback<Void> {
       final StatUploadStrategy strategy;
        final UploadStrategy.UploadFileCallback callback;

        UploadFileNetCallback(StatUploadStrategy strategy, UploadStrategy.UploadFileCallback callback) {
            this.strategy = strategy;
            this.callback = callback;
        }

        public void onRequestSuccess(int code, String message, Void result) {
            if (null != callback) {
                callback.onSuccess();
            }
        }

        public void onRequestFailure(int code, String message, Void result) {
            if (null != callback) {
                callback.onFail();
            }
        }

        public void onCallCancel(Call call) {
            if (null != callback) {
                callback.onFail();
            }
        }

        public void onCallFailure(Call call, IOException throwable) {
            if (null != callback) {
                callback.onFail();
            }
        }
    }
}
