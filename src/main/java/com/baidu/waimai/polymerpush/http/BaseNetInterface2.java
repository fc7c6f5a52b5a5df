/*
 * Sends polymer-push requests, with requests built as in BaseNetInterface. Asynchronous calls each
 * run on a new BaseTask2 in a shared cached thread pool. The callback receives the result.
 * Synchronous calls return the ResultModel to the caller directly.
 */
package com.baidu.waimai.polymerpush.http;

import android.content.Context;

import com.baidu.waimai.link.http.BaseNetInterface;
import com.baidu.waimai.link.model.Callback;
import com.baidu.waimai.link.model.NetRequest;
import com.baidu.waimai.link.model.ResultModel;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 聚合推送的网络接口基类：请求的构造沿用 {@link BaseNetInterface}，执行交给 {@link BaseTask2}
 */
public class BaseNetInterface2 extends BaseNetInterface {

	// 线程池
	static final Executor EXECUTOR = Executors.newCachedThreadPool();

	public BaseNetInterface2(Context context) {
		super(context);
	}

	/**
	 * 在线程池中异步执行请求
	 */
	static void execute(Context context, NetRequest request, Callback callback) {
		// executeOnExecutor with the cached pool lets requests run in parallel instead of in
		// AsyncTask's default serial order.
		new BaseTask2(context, request, callback).executeOnExecutor(EXECUTOR);
	}

	static ResultModel syncExecute(Context context, NetRequest request) {
		// Runs on the calling thread and returns the result without a callback.
		return BaseTask2.produce(context, request);
	}
}
