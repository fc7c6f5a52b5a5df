/*
 * Buffers network-diagnosis strings in a queue of at most five and writes them to a cache file in
 * batches. putStat queues a string and, once five are held, calls flushToFile. flushToFile hands
 * the queue to a new FileManager, whose background save reports the file size back through
 * onFileSaved. onFileSaved starts an upload of the cache directory when the file has reached 10240
 * bytes or the upload was forced, and forceUpload forces one whether or not strings are queued.
 * The one instance from getInstance, and so its queue, is shared by all callers.
 */
package com.baidu.lbs.services.netdiagnose;

import android.util.Log;

import com.baidu.lbs.commercialism.app.AppEnv;
import com.baidu.lbs.services.offstat.CacheManageType;
import com.baidu.lbs.services.offstat.FileManager;
import com.baidu.lbs.services.offstat.FileManager.FileSavedListener;
import com.baidu.lbs.services.offstat.UploadManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.LinkedBlockingQueue;

public class NetDiagnozseCacheManager implements FileSavedListener {
    /**
     * Hot-patch hook passed to each PatchProxy check; when PatchProxy.isSupport reports a patch,
     * the method's body is replaced by PatchProxy.accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static NetDiagnozseCacheManager mInstance;
    /**
     * Bounded to maxSize (5) when built; putStat flushes as soon as 5 are held, so offer normally
     * has room.
     */
    private LinkedBlockingQueue<String> mCacheDatas;
    private int maxSize = 5;

    public static NetDiagnozseCacheManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 6202, new Class[0], NetDiagnozseCacheManager.class)) {
            return (NetDiagnozseCacheManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 6202, new Class[0], NetDiagnozseCacheManager.class);
        }
        // Created on the first call and reused afterwards.
        if (mInstance == null) {
            mInstance = new NetDiagnozseCacheManager();
        }
        return mInstance;
    }

    public NetDiagnozseCacheManager() {
        this.mCacheDatas = new LinkedBlockingQueue<>(this.maxSize);
    }

    public void forceUpload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6203, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6203, new Class[0], Void.TYPE);
        } else {
            // This skips the empty check in flushToFile. writeData still starts no task for an
            // empty queue, so in that case the cached file is uploaded directly.
            if (this.mCacheDatas == null || this.mCacheDatas.size() == 0) {
                onFileSaved(0L, true);
            } else {
                flushToFile(true);
            }
        }
    }

    public void onFileSaved(long fileSize, boolean needForceUpload) {
        if (PatchProxy.isSupport(new Object[]{new Long(fileSize), new Byte(needForceUpload ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6204, new Class[]{Long.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(fileSize), new Byte(needForceUpload ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6204, new Class[]{Long.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Upload once the cache file reaches 10 KB, or when forced
        if (fileSize >= 10240 || needForceUpload) {
            // A fresh FileManager; startUpload gzips the cache file into history and uploads that
            // directory in the background.
            new FileManager(new UploadManager(new NetDiagnoseUploadStrategy()), AppEnv.getNetDiagnoseFileDir(), this).startUpload();
        }
    }

    public void flushToFile(boolean needForceUpload) {
        if (PatchProxy.isSupport(new Object[]{new Byte(needForceUpload ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6206, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(needForceUpload ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6206, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        Log.e("stat", "NetDiagnoze:flushToFile");
        // Proceeds when forced or when strings are queued; a forced call with an empty queue
        // reaches writeData, which starts no save task, so no onFileSaved follows.
        if (needForceUpload || !(this.mCacheDatas == null || this.mCacheDatas.size() == 0)) {
            FileManager fileManager = new FileManager(new UploadManager(new NetDiagnoseUploadStrategy()), AppEnv.getNetDiagnoseFileDir(), this);
            // writeData polls every queued string into its own list before the background save, so
            // the queue is already empty here; clear only drops strings offered since.
            fileManager.writeData(needForceUpload, this.mCacheDatas, CacheManageType.CacheStrings);
            if (this.mCacheDatas != null) {
                this.mCacheDatas.clear();
                return;
            }
            return;
        }
        Log.e("stat", "NetDiagnoze:flushToFile:size is 0");
    }

    private boolean isFull() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6207, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6207, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // True at five or more entries; a null queue counts as empty.
        return (this.mCacheDatas == null ? 0 : this.mCacheDatas.size()) >= this.maxSize;
    }

    public void putStat(String stat) {
        if (PatchProxy.isSupport(new Object[]{stat}, this, changeQuickRedirect, false, 6205, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stat}, this, changeQuickRedirect, false, 6205, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // offer drops the string and returns false if five are already held. For example, the
        // fifth string makes the size 5, isFull is true, and the batch of five is flushed without
        // forcing an upload.
        this.mCacheDatas.offer(stat);
        if (isFull()) {
            flushToFile(false);
        }
    }
}
