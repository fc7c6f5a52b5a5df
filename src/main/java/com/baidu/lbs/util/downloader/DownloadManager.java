/*
 * Keeps one shared manager that runs DownloadTask objects on a cached thread pool and tracks them
 * in a map keyed by a hash of url plus destination path. Adding a task first stops any task under
 * the same key, then submits and records the new one. Stopping looks up the key, removes the entry
 * and calls stop, and removeDownloadFile also deletes the destination file. getInstance must come
 * first because it is the only path that runs init.
 */
package com.baidu.lbs.util.downloader;

import android.text.TextUtils;

import com.baidu.lbs.util.MD5Utils;
import com.baidu.lbs.util.NamedThreadFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    private ExecutorService mThreadPool;
    private HashMap<String, DownloadTask> mRequestMap;
    
    private static DownloadManager mManager;
    
    /**
     * Created and initialized on the first call; every later call returns the same object.
     */
    public static DownloadManager getInstance() {
        if (PatchProxy.isSupport(new Object[] {}, null, changeQuickRedirect, true, 6764, new Class[] {}, DownloadManager.class)) {
            return (DownloadManager) PatchProxy.accessDispatch(new Object[] {}, null, changeQuickRedirect, true, 6764, new Class[] {}, DownloadManager.class);
        }
        if (mManager == null) {
            mManager = new DownloadManager();
            mManager.init();
        }
        return mManager;
    }
    
    private void init() {
        if (PatchProxy.isSupport(new Object[] {}, this, changeQuickRedirect, false, 6765, new Class[] {}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {}, this, changeQuickRedirect, false, 6765, new Class[] {}, Void.TYPE);
            return;
        }
        // The cached pool starts a new thread when none is idle and reuses idle ones; threads are
        // named from this class's full name plus "#1", "#2" and so on.
        mThreadPool = Executors.newCachedThreadPool(new NamedThreadFactory(DownloadManager.class.getName()));
        mRequestMap = new HashMap<String, DownloadTask>();
    }
    
    /**
     * Returns false for an empty url or destination, a null listener, or an exception from
     * creating or submitting the task; true once the task is running and recorded.
     */
    public boolean addDownloadTask(String url, String destinationFile, DownloadListener downloadListener) {
        if (PatchProxy.isSupport(new Object[] {url, destinationFile, downloadListener}, this, changeQuickRedirect, false, 6766, new Class[] {String.class, String.class, DownloadListener.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[] {url, destinationFile, downloadListener}, this, changeQuickRedirect, false, 6766, new Class[] {String.class, String.class, DownloadListener.class}, Boolean.TYPE)).booleanValue();
        }
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(destinationFile) || downloadListener == null) {
            return false;
        }
        boolean status = false;
        String taskIdentity = generateTaskIdentity(url, destinationFile);
        // The same url and destination always give the same key, so an earlier task for that pair
        // is stopped and unmapped first, and the map holds at most one task per key.
        removeDownloadTaskByIdentity(taskIdentity);
        try {
            DownloadTask task = new DownloadTask(url, destinationFile, downloadListener, taskIdentity);
            mThreadPool.execute(task);
            // Recorded only after execute succeeds, so a rejected task never lands in the map.
            mRequestMap.put(taskIdentity, task);
            status = true;
        } catch (Exception e) {
        }
        return status;
    }
    
    public String generateTaskIdentity(String url, String destinationFile) {
        if (PatchProxy.isSupport(new Object[] {url, destinationFile}, this, changeQuickRedirect, false, 6770, new Class[] {String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[] {url, destinationFile}, this, changeQuickRedirect, false, 6770, new Class[] {String.class, String.class}, String.class);
        } else {
            // The two strings are joined with no separator before hashing, so pairs that join to
            // the same text share a key: url "u1" with destination "23" and url "u12" with
            // destination "3" both hash "u123".
            return MD5Utils.getMD5String(url + destinationFile);
        }
    }
    
    /**
     * 停止一个download请求，同时删除destinationFile文件.
     * 
     * @param url
     * @param destinationFile
     */
    public void removeDownloadFile(String url, String destinationFile) {
        if (PatchProxy.isSupport(new Object[] {url, destinationFile}, this, changeQuickRedirect, false, 6768, new Class[] {String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {url, destinationFile}, this, changeQuickRedirect, false, 6768, new Class[] {String.class, String.class}, Void.TYPE);
            return;
        }
        // Empty arguments leave both the tasks and the disk untouched.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(destinationFile)) {
            return;
        }
        String taskIdentity = generateTaskIdentity(url, destinationFile);
        removeDownloadTaskByIdentity(taskIdentity);
        // Runs whether or not a task was registered, so a stale file is also removed; the result
        // of delete is not checked.
        File destFile = new File(destinationFile);
        if (destFile.exists()) {
            destFile.delete();
        }
    }
    
    /**
     * 根据taskIdentity解除task绑定
     * 
     * @param taskIdentity
     */
    public void removeDownloadTaskByIdentity(String taskIdentity) {
        if (PatchProxy.isSupport(new Object[] {taskIdentity}, this, changeQuickRedirect, false, 6769, new Class[] {String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {taskIdentity}, this, changeQuickRedirect, false, 6769, new Class[] {String.class}, Void.TYPE);
            return;
        }
        if (TextUtils.isEmpty(taskIdentity)) {
            return;
        }
        // remove hands back the mapped task, so stop is called at most once per registration;
        // unknown or already-removed identities are ignored.
        DownloadTask task = mRequestMap.remove(taskIdentity);
        if (task != null) {
            task.stop();
        }
    }
    
    /**
     * 停止一个download请求，删除destinationFile的监听事件.
     * 
     * @param url
     * @param destinationFile
     */
    public void stopDownloadTask(String url, String destinationFile) {
        if (PatchProxy.isSupport(new Object[] {url, destinationFile}, this, changeQuickRedirect, false, 6767, new Class[] {String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {url, destinationFile}, this, changeQuickRedirect, false, 6767, new Class[] {String.class, String.class}, Void.TYPE);
            return;
        }
        // Does the same as removeDownloadFile except that the destination file stays on disk.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(destinationFile)) {
            return;
        }
        String taskIdentity = generateTaskIdentity(url, destinationFile);
        removeDownloadTaskByIdentity(taskIdentity);
    }
    
}
