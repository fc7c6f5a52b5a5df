/*
 * Base for the network interfaces: subclasses build NetRequests through the builder methods, then
 * run them with execute, which starts a BaseTask on one shared cached thread pool and reports to a
 * Callback, or with syncExecute, which runs the retry loop on the calling thread and returns its
 * ResultModel.
 */
package com.baidu.waimai.link.http;

import android.content.Context;

import com.baidu.waimai.link.model.Callback;
import com.baidu.waimai.link.model.NetRequest;
import com.baidu.waimai.link.model.NetRequest.Builder;
import com.baidu.waimai.link.model.ResultModel;
import com.baidu.waimai.link.util.MetaDataUtil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 网络接口基类
 * @see InnerNetInterface 内部接口
 * @see LinkNetInterface 外部接口
 */
public class BaseNetInterface {

	// 线程池
	final static Executor EXECUTOR = Executors.newCachedThreadPool();
	// Android上下文环境
	protected final Context mContext;

	public BaseNetInterface(Context context) {
		mContext = context;
	}

	/**
	 * 在线程池中异步执行请求
	 */
	static void execute(Context context, NetRequest request, Callback callback) {
		// Each call creates a new task; the cached pool adds threads as needed and reuses idle
		// ones.
		new BaseTask(context, request, callback).executeOnExecutor(EXECUTOR);
	}

	static ResultModel syncExecute(Context context, NetRequest request) {
		// Blocks the caller until the retries end; a null request or an empty URL returns null.
		return BaseTask.produce(context, request);
	}

	/**
	 * 创建GET请求，主机和端口取自 {@link MetaDataUtil}
	 */
	protected Builder createGetBuilder(String method) {
		// Host and port are read from the metadata again on every call.
		return new Builder(MetaDataUtil.getHost(mContext), method)
				.protocol("http", MetaDataUtil.getPort(mContext)).method(
						"GET");
	}

	protected Builder createLogPostBuilder(String method) {
		// Unlike the other builders, this one uses a fixed host and port 80 instead of the
		// metadata values.
		return new Builder("logs.example", method).protocol(
				"http", 80).method("POST");
	}

	protected Builder createPostBuilder(String method) {
		return new Builder(MetaDataUtil.getHost(mContext), method)
				.protocol("http", MetaDataUtil.getPort(mContext)).method(
						"POST");
	}

}
