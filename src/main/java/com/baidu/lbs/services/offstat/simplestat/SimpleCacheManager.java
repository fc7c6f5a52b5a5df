/*
 * Buffers stat strings in memory and moves them to disk, then to the server, in batches. putStat
 * queues each string; when the queue holds 20 entries, flushToFile hands it to a new FileManager
 * writing into the stat directory, with this object as its FileSavedListener, and empties it.
 * onFileSaved starts an upload once 10240 bytes are reported or an upload is asked for, and
 * forceUpload skips that threshold. Callers share the queue through the single instance from
 * getInstance.
 */
package com.baidu.lbs.services.offstat.simplestat;

import android.util.Log;

import com.baidu.lbs.commercialism.app.AppEnv;
import com.baidu.lbs.services.offstat.CacheManageType;
import com.baidu.lbs.services.offstat.FileManager;
import com.baidu.lbs.services.offstat.FileManager.FileSavedListener;
import com.baidu.lbs.services.offstat.UploadManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.LinkedBlockingQueue;

public class SimpleCacheManager implements FileManager.FileSavedListener {
    /**
     * Consulted by PatchProxy at the top of each method; when it reports support, the call goes to
     * accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on the first getInstance call and returned by every later one.
     */
    public static SimpleCacheManager mInstance;
    /**
     * Pending stat strings in arrival order, bounded to maxSize entries.
     */
    private LinkedBlockingQueue<String> mCacheDatas;
    /**
     * Both the queue capacity and the flush threshold, 20; the capacity is fixed when the queue is
     * created.
     */
    private int maxSize;

    public SimpleCacheManager() {
        this.maxSize = 20;
        this.mCacheDatas = new LinkedBlockingQueue<>(this.maxSize);
    }

    public static SimpleCacheManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 6571, new Class[0], SimpleCacheManager.class)) {
            return (SimpleCacheManager)PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 6571, new Class[0], SimpleCacheManager.class);
        }
        if (mInstance == null) {
            mInstance = new SimpleCacheManager();
        }
        return mInstance;
    }

    /**
     * A null queue counts as not full.
     */
    private boolean isFull() {
        boolean full = false;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6576, new Class[0], Boolean.TYPE)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6576, new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (this.mCacheDatas == null) {
            return false;
        }
        if (this.mCacheDatas.size() >= this.maxSize) {
            full = true;
        }
        return full;
    }

    /**
     * With immediate false and an empty queue nothing happens. Otherwise a new FileManager gets
     * the queue and the immediate flag, and the queue is then emptied for new stats.
     */
    public void flushToFile(boolean immediate) {
        if (PatchProxy.isSupport(new Object[]{new Byte(immediate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6575, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(immediate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6575, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        Log.e("stat", "CacheManager:flushToFile");
        if (immediate || (this.mCacheDatas != null && this.mCacheDatas.size() != 0)) {
            new FileManager(new UploadManager(new StatUploadStrategy()), AppEnv.getStatFileDir(), this).writeData(immediate, this.mCacheDatas, CacheManageType.CacheStrings);
            this.mCacheDatas.clear();
        }
    }

    public void forceUpload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6572, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6572, new Class[0], Void.TYPE);
        } else if (this.mCacheDatas == null || this.mCacheDatas.size() == 0) {
            // writeData starts no task for an empty queue, so the cached file is uploaded directly.
            onFileSaved(0L, true);
        } else {
            // Passes immediate as true to writeData.
            flushToFile(true);
        }
    }

    /**
     * Starts an upload when bytesWritten is at least 10240 or upload is true. Example: 9000 bytes
     * with upload false does nothing.
     */
    public void onFileSaved(long bytesWritten, boolean upload) {
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(bytesWritten), new Byte(upload ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6573, new Class[]{Long.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Long.valueOf(bytesWritten), new Byte(upload ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6573, new Class[]{Long.TYPE, Boolean.TYPE}, Void.TYPE);
        } else if (bytesWritten >= 10240 || upload) {
            new FileManager(new UploadManager(new StatUploadStrategy()), AppEnv.getStatFileDir(), this).startUpload();
        }
    }

    /**
     * offer returns without adding when the queue is already at capacity, and a null stat throws
     * NullPointerException. Otherwise the 20th queued string triggers a flush.
     */
    public void putStat(String stat) {
        if (PatchProxy.isSupport(new Object[]{stat}, this, changeQuickRedirect, false, 6574, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stat}, this, changeQuickRedirect, false, 6574, new Class[]{String.class}, Void.TYPE);
            return;
        }
        Log.e("stat", "CacheManager:putStat");
        this.mCacheDatas.offer(stat);
        if (isFull()) {
            flushToFile(false);
        }
    }
}
