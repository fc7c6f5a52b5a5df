package com.baidu.lbs.services.stat;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.services.offstat.UploadStrategy;

import java.io.IOException;

import okhttp3.Call;

/**
 * Only onRequestSuccess reports success. Request failure, cancel and IO failure all report onFail.
 * A null callback makes every outcome a no-op.
 */
class StatUploadStrategy$1 extends NetCallback<Void> {
   final StatUploadStrategy strategy;
    final UploadStrategy.UploadFileCallback callback;

    StatUploadStrategy$1(StatUploadStrategy strategy, UploadStrategy.UploadFileCallback callback) {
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
