/*
 * Front end of the offline stats pipeline: it wires an UploadManager into a FileManager and that
 * into a CacheManager. putStat, forceFlushToFile and forceUpload each become an AsyncTask run on
 * one single-thread executor. Work submitted through these three methods therefore runs one task
 * at a time, in submission order, off the caller's thread. The config methods instead act directly
 * on the caller's thread.
 */
package com.baidu.lbs.services.offstat;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import android.os.AsyncTask;

public class OffstatClient {

    CacheManager mCacheManager;
    FileManager mFileManager;
    /**
     * One worker thread keeps cache appends, flushes and upload starts from overlapping each
     * other.
     */
    private Executor mExecutor = Executors.newSingleThreadExecutor();
    private UploadManager mUploadManager;

    public OffstatClient(UploadStrategy strategy, String localFileDir) {
        this.mUploadManager = new UploadManager(strategy);
        mFileManager = new FileManager(mUploadManager, localFileDir);
        mCacheManager = new CacheManager(mFileManager);
    }

    public void configCacheManager(int maxCacheCount) {
        this.mCacheManager.config(maxCacheCount);
    }

    public void configFileManager(int fileMaxConstraint, String localFileDir) {
        this.mFileManager.config(fileMaxConstraint, localFileDir);
    }

    public void configUploadManager(int maxUploadThreadCount) {
        this.mUploadManager.config(maxUploadThreadCount);
    }

    // 将Cache中的数据刷入FileManager
    public void forceFlushToFile() {
        ForceFlushToFileTask forceFlushToFileTask = new ForceFlushToFileTask(this);
        // A new task is made on every call because an AsyncTask instance can be executed only
        // once.
        forceFlushToFileTask.executeOnExecutor(this.mExecutor);
    }

    // 开始上传文件
    public void forceUpload() {
        ForceUploadTask forceUploadTask = new ForceUploadTask(this);
        forceUploadTask.executeOnExecutor(this.mExecutor);
    }

    // mCacheManager 写入统计
    public void putStat(String stat) {
        // The stat is captured in the task, so it enters the cache later, when the executor
        // reaches it, not during this call.
        PutStatTask putStatTask = new PutStatTask(this, stat);
        putStatTask.executeOnExecutor(this.mExecutor);
    }

    static class ForceFlushToFileTask extends AsyncTask<Void, Void, Void> {
       final OffstatClient client;

        ForceFlushToFileTask(OffstatClient client) {
            this.client = client;
        }

        protected Void doInBackground(Void[] params) {
            client.mCacheManager.forceFlushToFile();
            return null;
        }
    }

    static class ForceUploadTask extends AsyncTask<Void, Void, Void> {
        final OffstatClient client;

        ForceUploadTask(OffstatClient client) {
            this.client = client;
        }

        protected Void doInBackground(Void[] params) {
            client.mFileManager.startUpload();
            return null;
        }
    }

    static class PutStatTask extends AsyncTask<Void, Void, Void> {
        final OffstatClient client;

        private String mStatistic;

        PutStatTask(OffstatClient client, String stat) {
            this.client = client;
            this.mStatistic = stat;
        }

        protected Void doInBackground(Void[] params) {
            client.mCacheManager.putStat(mStatistic);
            return null;
        }
    }
}
