package com.baidu.waimai.pass.util;

/**
 * 通行证网络任务的基类：由调用方指定Executor执行（BaseNetInterface的线程池），结果回到UI线程
 */
public abstract class AsyncTask<Params, Progress, Result> extends android.os.AsyncTask<Params, Progress, Result> {
}
