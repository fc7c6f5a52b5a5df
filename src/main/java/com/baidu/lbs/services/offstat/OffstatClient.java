package com.baidu.lbs.services.offstat;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class OffstatClient {

    CacheManager mCacheManager;
    FileManager mFileManager;
    /**
     * One thread runs puts, flushes and uploads one at a time, in call order, so the cache list is
     * only touched from that thread.
     */
    private Executor mExecutor = Executors.newSingleThreadExecutor();
    private UploadManager mUploadManager;

    public OffstatClient(UploadStrategy strategy, String localFileDir) {
        this.mUploadManager = new UploadManager(strategy);
        mFileManager = new FileManager(mUploadManager, localFileDir);
        mCacheManager = new CacheManager(mFileManager);
    }

    /**
     * The config calls run on the caller's thread and are not queued, so tasks already queued may
     * see either the old or the new setting.
     */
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
        OffstatClient$ForceFlushToFileTask forceFlushToFileTask = new OffstatClient$ForceFlushToFileTask(this);
        forceFlushToFileTask.executeOnExecutor(this.mExecutor);
    }

    // 开始上传文件
    public void forceUpload() {
        OffstatClient$ForceUploadTask forceUploadTask = new OffstatClient$ForceUploadTask(this);
        forceUploadTask.executeOnExecutor(this.mExecutor);
    }

    // mCacheManager 写入统计
    public void putStat(String stat) {
        OffstatClient$PutStatTask putStatTask = new OffstatClient$PutStatTask(this, stat);
        putStatTask.executeOnExecutor(this.mExecutor);
    }
}
