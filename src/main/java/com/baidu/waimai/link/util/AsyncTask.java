/*
 * One-shot task runner: executeOnExecutor calls onPreExecute on the calling thread, runs
 * doInBackground on the given executor, then posts onPostExecute or onCancelled to the main
 * looper. Two atomic flags guard the single start and the cancellation state across threads.
 */
package com.baidu.waimai.link.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 简化的异步任务：doInBackground 在给定的 Executor 中执行，onPreExecute/onPostExecute/onCancelled 在主线程执行
 */
public abstract class AsyncTask<Params, Progress, Result> {

    /**
     * One handler shared by all tasks, bound to the main looper, delivers every result and
     * cancellation.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private final AtomicBoolean mCancelled = new AtomicBoolean(false);
    private final AtomicBoolean mStarted = new AtomicBoolean(false);

    protected abstract Result doInBackground(Params... params);

    protected void onPreExecute() {
    }

    protected void onPostExecute(Result result) {
    }

    protected void onCancelled() {
    }

    public final boolean isCancelled() {
        return mCancelled.get();
    }

    public final boolean cancel() {
        // Returns true only for the first cancel. A running doInBackground is not interrupted;
        // cancellation only skips it if it has not started and switches the final callback to
        // onCancelled.
        return !mCancelled.getAndSet(true);
    }

    /**
     * 每个任务只能执行一次
     */
    @SafeVarargs
    public final AsyncTask<Params, Progress, Result> executeOnExecutor(Executor executor, final Params... params) {
        // An atomic compare-and-set, so two threads racing to execute the same task cannot both
        // start it.
        if (!mStarted.compareAndSet(false, true)) {
            throw new IllegalStateException("Cannot execute task: the task has already been executed");
        }
        onPreExecute();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Result result = null;
                // If cancelled before the executor runs it, doInBackground is skipped and the
                // result stays null.
                if (!isCancelled()) {
                    result = doInBackground(params);
                }
                final Result finalResult = result;
                MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again on the main thread, so a cancel arriving after
                        // doInBackground finished still yields onCancelled and discards the
                        // result.
                        if (isCancelled()) {
                            onCancelled();
                        } else {
                            onPostExecute(finalResult);
                        }
                    }
                });
            }
        });
        return this;
    }
}
