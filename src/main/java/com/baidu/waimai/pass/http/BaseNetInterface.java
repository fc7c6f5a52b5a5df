/*
 * Base for network interfaces: builds GET and POST request builders from the shared configuration
 * and runs requests either asynchronously as a BaseTask on one shared cached thread pool, or
 * synchronously on the calling thread. Subclasses use mContext and the builder helpers, and
 * asynchronous results reach a CallBack.
 */
package com.baidu.waimai.pass.http;

import android.content.Context;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.model.NetRequest;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class BaseNetInterface {

    /**
     * Static, so every task from every instance shares this pool; a cached pool creates threads on
     * demand and reuses idle ones.
     */
    static final Executor EXECUTOR = Executors.newCachedThreadPool();
    protected final Context mContext;

    public BaseNetInterface(Context context) {
        mContext = context;
    }

    /**
     * 异步执行网络请求任务，并根具请求得到的结果执行回调
     *
     * @param request  网络请求
     * @param callback 回调
     */
    public static void execute(NetRequest request, CallBack callback) {
        BaseTask task = new BaseTask(request, callback);
        task.executeOnExecutor(EXECUTOR);
    }

    /**
     * Uses the configured retry limit and hands properties to NetworkUtil.doHttp on each attempt.
     */
    public static void execute(NetRequest request, CallBack callback, Map<String, String> properties) {
        BaseTask task =
                new BaseTask(request, callback, PassManager.getInstance().getConfiguration().getRetryLimit(),
                        properties);
        task.executeOnExecutor(EXECUTOR);
    }

    /**
     * 同步执行网络请求并返回结果
     *
     * @param request 网络请求
     */
    static String syncExecute(NetRequest request) {
        // Blocks the caller through all retries and returns the raw response; no callback or
        // parsing happens.
        return BaseTask.produce(request);
    }

    protected NetRequest.Builder createGetBuilder(String path) {
        // Host, protocol and port are read from the configuration at each call, so configuration
        // changes apply to builders created later.
        return new NetRequest.Builder(PassManager.getInstance().getConfiguration().getHost(), path)
                .protocol(PassManager.getInstance().getConfiguration().getProtocol(),
                        PassManager.getInstance().getConfiguration().getPort())
                .method("GET");
    }

    protected NetRequest.Builder createPostBuilder(String path) {
        return new NetRequest.Builder(PassManager.getInstance().getConfiguration().getHost(), path)
                .protocol(PassManager.getInstance().getConfiguration().getProtocol(),
                        PassManager.getInstance().getConfiguration().getPort())
                .method("POST");
    }

}
