/*
 * Each execute call runs doInBackground once on the given executor, then posts its result, null
 * included, to onPostExecute on the main thread. It does so through one lazily created Handler
 * shared by all tasks.
 */
package com.baidu.lbs.waimai.woodylibrary.net;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * 简化的异步任务: doInBackground 在给定的 Executor 上执行, onPostExecute 回到主线程执行
 */
public abstract class AsyncTask<Params, Progress, Result> {
	private static Handler sHandler;

	private static synchronized Handler getHandler() {
		if (sHandler == null) {
			sHandler = new Handler(Looper.getMainLooper());
		}
		return sHandler;
	}

	public abstract Result doInBackground(Params... params);

	public void onPostExecute(Result result) {
	}

	@SafeVarargs
	public final AsyncTask<Params, Progress, Result> executeOnExecutor(Executor executor, final Params... params) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				// An exception thrown here stays on the executor thread, and onPostExecute is then
				// never called.
				final Result result = doInBackground(params);
				getHandler().post(new Runnable() {
					@Override
					public void run() {
						onPostExecute(result);
					}
				});
			}
		});
		return this;
	}
}
