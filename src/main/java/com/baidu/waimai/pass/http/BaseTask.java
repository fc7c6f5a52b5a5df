/*
 * Runs one NetRequest in the background with retries and turns the raw JSON response into a
 * callback. doInBackground calls produce, which repeats NetworkUtil.doHttp until it gets a
 * non-empty result or reaches the retry limit. onPostExecute then parses the envelope with
 * BaseModel and sends either its data field to onSuccess or an error code, message and data to
 * onFailure. The static produce overloads also serve synchronous calls.
 */
package com.baidu.waimai.pass.http;

import android.text.TextUtils;
import android.util.Log;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.model.BaseModel;
import com.baidu.waimai.pass.model.NetRequest;
import com.baidu.waimai.pass.util.AsyncTask;
import com.baidu.waimai.pass.util.JSONUtil;
import com.baidu.waimai.pass.util.NetworkUtil;
import com.baidu.waimai.pass.util.Util;

import java.util.Map;

/**
 * 分担NetInterface的网络请求异步任务，并对结果进行处理和回调处理
 */
public class BaseTask extends AsyncTask<Void, Void, String> {

    private static final String TAG = "NetInterface";

    private final NetRequest mRequest;
    private final CallBack mCallback;
    private final int mRetryLimit;
    /**
     * May be null; it is passed unchanged to every doHttp attempt.
     */
    private Map<String, String> mPropertis; // 此字段为扩展字段，传递外部携带的数据参数

    /**
     * 使用默认的失败重试次数创建异步任务实例
     *
     * @param request  网络请求
     * @param callback 回调
     */
    public BaseTask(NetRequest request, CallBack callback) {
        // The retry limit is read from the configuration when the task is created, not when it
        // runs.
        this(request, callback, PassManager.getInstance().getConfiguration().getRetryLimit());
    }

    /**
     * 使用指定的失败重试次数创建异步任务实例
     *
     * @param request    网络请求
     * @param callback   回调
     * @param retryLimit 失败重试次数
     */
    public BaseTask(NetRequest request, CallBack callback, int retryLimit) {
        this(request, callback, retryLimit, null);
    }

    /**
     * @param request    网络请求任务
     * @param callback   网络请求解析后的数据
     * @param retryLimit 失败的异常尝试次数
     * @param properties 此字段为扩展字段，传递外部携带的数据参数
     */
    public BaseTask(NetRequest request, CallBack callback, int retryLimit, Map<String, String> properties) {
        mRequest = request;
        mCallback = callback;
        mRetryLimit = retryLimit;
        mPropertis = properties;
    }

    /**
     * 从接口返回的JSOM串中提取出业务结果
     *
     * @param json 接口返回的JSON串
     * @return 业务结果
     */
    public static String extractData(String json) {
        // Only the data field is passed on; the envelope's code and message are read separately
        // through BaseModel.
        return JSONUtil.extractValue(json, "data");
    }

    /**
     * 根据请求对象执行网络请求返回执行结果
     *
     * @param request 网络请求对象
     * @return 执行结果
     */
    public static String produce(NetRequest request) {
        return produce(request, PassManager.getInstance().getConfiguration().getRetryLimit());
    }

    /**
     * 在指定次数内尝试执行网络请求并返回执行结果
     *
     * @param request    网络请求对象
     * @param retryLimit 失败的异常尝试次数
     * @return 执行结果
     */
    public static String produce(NetRequest request, int retryLimit) {
        return produce(request, retryLimit, null);
    }

    /**
     * 在指定次数内尝试执行网络请求并返回执行结果
     *
     * @param request    网络请求对象
     * @param retryLimit 失败的异常尝试次数
     *
     * @return 执行结果
     */
    public static String produce(NetRequest request, int retryLimit, Map<String, String> actualProperties) {
        String result = "";

        int time = 0;
        // For retryLimit 3 with an empty first reply and a non-empty second, doHttp runs twice;
        // with a limit of 0 or less it never runs and "" is returned.
        while (Util.isEmpty(result) && time < retryLimit) {
            result = NetworkUtil.doHttp(request.getMethod(), request.getUrl(), request.getBody(), actualProperties);
            time++;
            Log.e(TAG, "time: " + time + ", result length: " + (result == null ? 0 : result.length()));
        }

        return result;
    }

    @Override
    protected String doInBackground(Void... dummy) {
        Log.i(TAG, "request: " + mRequest);
        // A null request skips the network and produces an empty result.
        if (mRequest == null) {
            return "";
        }
        return produce(mRequest, mRetryLimit, mPropertis);
    }

    /**
     * 必须在UI线程调用
     */
    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        Log.i(TAG, "response length: " + (result == null ? 0 : result.length()));
        BaseModel baseModel = BaseModel.fromJson(result);
        // Without a callback the result is parsed and then dropped.
        if (mCallback != null) {
            if (baseModel != null && baseModel.isSuccessful()) {
                mCallback.onSuccess(extractData(result));
            } else {
                // If BaseModel.fromJson returned null the code is -1, and message and data become
                // the fixed network-failure text when the response is empty, otherwise the raw
                // response and its extracted data field.
                mCallback.onFailure(baseModel != null ? baseModel.getErrorNo() : -1,
                        baseModel != null ? baseModel.getErrorMsg() : (TextUtils.isEmpty(result) ? "网络请求失败" : result),
                        baseModel != null ? extractData(result) : (TextUtils.isEmpty(result) ? "网络请求失败" :
                                extractData(result)));
            }
        }
    }
}
