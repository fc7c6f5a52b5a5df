/*
 * Adapts OkHttp's Callback so that subclasses receive success, failure or cancellation on the
 * Android main thread. Each OkHttp callback is turned into a Runnable posted to a main-looper
 * Handler. The response body is read as a string on the calling thread before posting. Each call
 * outcome ends in exactly one of the three abstract hooks.
 */
package com.baidu.lbs.comwmlib.net.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class JsonCallback implements Callback {
    private Handler mHandler;

    public JsonCallback() {
        // Bound to the main looper, so every posted Runnable runs on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onFailure(final Call call, final IOException e) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A cancelled call also arrives through onFailure, so cancellation is told apart
                // here.
                if (call.isCanceled()) {
                    onCallCancel(call);
                } else {
                    onCallFailure(call, e);
                }
            }
        });
    }

    @Override
    public void onResponse(final Call call, final Response response) throws IOException {
        final String responseString;
        try {
            // The body is read here, off the main thread, because the read does I/O. A read error
            // is routed through onFailure, which posts the failure hook itself.
            responseString = response.body().string();
        } catch (IOException e) {
            onFailure(call, e);
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only code 200 counts as success. A 404, for example, goes to onCallFailure with
                // its body already consumed.
                if (response.code() != 200) {
                    onCallFailure(call, new IOException("Unexpected code from onResponse" + response));
                } else {
                    // handle success
                    onCallSuccess(call, response, responseString);
                }
            }
        });
    }

    /**
     * 请求成功
     */
    public abstract void onCallSuccess(Call call, Response response, String responseString);

    /**
     * 请求失败
     */
    public abstract void onCallFailure(Call call, IOException e);

    /**
     * 请求取消
     */
    public abstract void onCallCancel(Call call);

}
