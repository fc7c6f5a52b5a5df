/*
 * Persists statistics to a cache file, Stat.dat, in a given directory and uploads them. Callers
 * either use writeData, whose background SaveToFileTask writes the batch and then tells the
 * FileSavedListener the resulting file size, or writeStatList, which writes strings and itself
 * calls startUpload once the size reaches the configured limit. startUpload runs UploadTask, which
 * gzips Stat.dat into a time-named file under the history subdirectory, deletes Stat.dat and
 * passes every history file to UploadManager.uploadStatFiles. The path fields are derived from the
 * directory in the constructor or in config, and are read by every task.
 */
package com.baidu.lbs.services.offstat;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import okio.BufferedSink;
import okio.Okio;

public class FileManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root directory; an empty value makes saveBytes and saveStatistics return 0 without writing.
     */
    public String mFileCacheDir = "";
    public String mFileCachePath = "";
    public String mFileHisDir = "";
    /**
     * Notified by SaveToFileTask.onPostExecute and set to null right after, so one FileManager
     * reports only its first completed save.
     */
    FileSavedListener mFileSavedListener;
    UploadManager mUploadManager;
    /**
     * Size limit in bytes for writeStatList; it stays 0 unless config sets it, and 0 disables the
     * size-triggered upload.
     */
    private int mFileMaxConstraint;

    public interface FileSavedListener {
        void onFileSaved(long fileSize, boolean needForceUpload);
    }

    public static class UploadTask extends AsyncTask<Void, Void, Void> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final FileManager fileManager;

        private UploadTask(FileManager fileManager) {
            this.fileManager = fileManager;
        }

        public Void doInBackground(Void... args) {
            if (PatchProxy.isSupport(new Object[]{args}, this, changeQuickRedirect, false, 6212, new Class[]{Void[].class}, Void.class)) {
                return (Void) PatchProxy.accessDispatch(new Object[]{args}, this, changeQuickRedirect, false, 6212, new Class[]{Void[].class}, Void.class);
            }
            Log.e("proto", "FileManager:startUpload");
            if (this.fileManager.mUploadManager == null) {
                return null;
            }
            try {
                File file = new File(this.fileManager.mFileCachePath);
                // Names the gzip copy after the current time in milliseconds plus "_0.dat";
                // earlier files in history are kept and listed below along with it.
                String fileName = System.currentTimeMillis() + "_" + 0;
                String destName = this.fileManager.mFileHisDir + File.separator + (fileName + ".dat");
                FileUtil.copyFileAndGzip(file, new File(destName));
                File dest = new File(destName);
                Log.e("protoOrder", "onFileGzip" + dest.length());
                // Stat.dat is removed only after the copy returns; if copyFileAndGzip throws, the
                // catch skips both the delete and the upload, leaving the data for the next run.
                file.delete();
                File f = new File(this.fileManager.mFileHisDir);
                if (f.exists() && f.isDirectory()) {
                    // Passes every file in history, not just the one made above, so files left by
                    // earlier failed runs are passed too.
                    this.fileManager.mUploadManager.uploadStatFiles(f.listFiles());
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public static class SaveToFileTask extends AsyncTask<Void, Void, Long> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final FileManager fileManager;
        private List mDatas;
        private boolean mNeedForceUpload;
        private CacheManageType mType;

        public SaveToFileTask(FileManager fileManager, boolean needForceUpload, CacheManageType type, List datas) {
            this.fileManager = fileManager;
            this.mType = type;
            this.mDatas = datas;
            this.mNeedForceUpload = needForceUpload;
        }

        public Long doInBackground(Void... args) {
            if (PatchProxy.isSupport(new Object[]{args}, this, changeQuickRedirect, false, 6210, new Class[]{Void[].class}, Long.class)) {
                return (Long) PatchProxy.accessDispatch(new Object[]{args}, this, changeQuickRedirect, false, 6210, new Class[]{Void[].class}, Long.class);
            } else if (this.mType == CacheManageType.CacheBytes) {
                return Long.valueOf(this.fileManager.saveBytes(this.mDatas));
            } else {
                if (this.mType == CacheManageType.CacheStrings) {
                    return Long.valueOf(this.fileManager.saveStatistics(this.mDatas));
                }
                return Long.valueOf(-1);
            }
        }

        public void onPostExecute(Long result) {
            if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 6211, new Class[]{Long.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, 6211, new Class[]{Long.class}, Void.TYPE);
            } else if (this.fileManager.mFileSavedListener != null) {
                // Runs on the main thread after doInBackground; the listener gets the byte length
                // of Stat.dat, 0 for an empty directory, or -1 for a null type.
                this.fileManager.mFileSavedListener.onFileSaved(result.longValue(), this.mNeedForceUpload);
                this.fileManager.mFileSavedListener = null;
            }
        }
    }

    public FileManager(UploadManager uploadManager, String dir) {
        this.mUploadManager = uploadManager;
        this.mFileCacheDir = dir;
        this.mFileCachePath = this.mFileCacheDir + File.separator + "Stat.dat";
        this.mFileHisDir = this.mFileCacheDir + File.separator + "history";
    }

    /**
     * Sets the cache directory (Stat.dat and history under it) and the cache file size in bytes at
     * which writeStatList starts an upload; 0 or less never starts one.
     */
    public void config(int fileMaxConstraint, String dir) {
        this.mFileMaxConstraint = fileMaxConstraint;
        this.mFileCacheDir = dir;
        this.mFileCachePath = this.mFileCacheDir + File.separator + "Stat.dat";
        this.mFileHisDir = this.mFileCacheDir + File.separator + "history";
    }

    /**
     * Appends the strings to the cache file, on a background task when isAsync is set, and starts
     * an upload once the file has reached the configured size.
     */
    public void writeStatList(final List<String> stats, boolean isAsync) {
        if (stats == null || stats.isEmpty()) {
            return;
        }
        if (isAsync) {
            // Anonymous subclass so that, after the normal listener callback, the written size is
            // checked against mFileMaxConstraint.
            new SaveToFileTask(this, false, CacheManageType.CacheStrings, stats) {
                @Override
                public void onPostExecute(Long result) {
                    super.onPostExecute(result);
                    uploadIfFull(result);
                }
            }.execute(new Void[0]);
        } else {
            // The synchronous path writes on the calling thread and checks the returned size at
            // once.
            uploadIfFull(saveStatistics(stats));
        }
    }

    private void uploadIfFull(Long fileSize) {
        // Example: with a limit of 10240, a save leaving Stat.dat at 12000 bytes starts an upload,
        // while one leaving 9000 does nothing; a null size is ignored.
        if (mFileMaxConstraint > 0 && fileSize != null && fileSize >= mFileMaxConstraint) {
            startUpload();
        }
    }

    public FileManager(UploadManager uploadManager, String dir, FileSavedListener fileSavedListener) {
        this(uploadManager, dir);
        this.mFileSavedListener = fileSavedListener;
    }

    public synchronized void writeData(boolean needForceUpload, LinkedBlockingQueue datas, CacheManageType type) {
        if (PatchProxy.isSupport(new Object[]{new Byte(needForceUpload ? (byte) 1 : (byte) 0), datas, type}, this, changeQuickRedirect, false, 6213, new Class[]{Boolean.TYPE, LinkedBlockingQueue.class, CacheManageType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(needForceUpload ? (byte) 1 : (byte) 0), datas, type}, this, changeQuickRedirect, false, 6213, new Class[]{Boolean.TYPE, LinkedBlockingQueue.class, CacheManageType.class}, Void.TYPE);
        } else {
            Log.e("proto", "FileManager:writeData");
            // A null or empty queue starts no task, so the listener is never called for it.
            if (!(datas == null || datas.size() == 0)) {
                // Polls the queue empty into a new list, so the background task writes its own
                // batch and the caller's queue is left empty.
                List pData = new ArrayList();
                while (!datas.isEmpty()) {
                    pData.add(datas.poll());
                }
                new SaveToFileTask(this, needForceUpload, type, pData).execute(new Void[0]);
            }
        }
    }

    /**
     * Writes each byte array back to back into Stat.dat and returns the file length;
     * Okio.sink(File) truncates, so unlike saveStatistics this replaces the previous contents.
     */
    public long saveBytes(List<byte[]> datas) {
        if (PatchProxy.isSupport(new Object[]{datas}, this, changeQuickRedirect, false, 6214, new Class[]{List.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{datas}, this, changeQuickRedirect, false, 6214, new Class[]{List.class}, Long.TYPE)).longValue();
        }
        Log.e("stat", "saveBytes");
        if (TextUtils.isEmpty(this.mFileCacheDir)) {
            return 0;
        }
        File dir = new File(this.mFileCacheDir);
        if (!dir.exists() || !dir.isDirectory()) {
            // Creates the cache directory and any missing parents before the file is opened.
            dir.mkdirs();
        }
        File file = null;
        BufferedSink sink = null;
        try {
            file = new File(this.mFileCachePath);
            sink = Okio.buffer(Okio.sink(file));
            for (byte[] item : datas) {
                sink.write(item);
            }
            sink.flush();
            if (sink != null) {
                try {
                    sink.close();
                } catch (Exception e) {
                }
            }
        } catch (FileNotFoundException e2) {
            // Each failure is only printed after the sink is closed, and the method still returns
            // whatever length Stat.dat has on disk.
            e2.printStackTrace();
            if (sink != null) {
                try {
                    sink.close();
                } catch (Exception e3) {
                }
            }
        } catch (IOException e4) {
            e4.printStackTrace();
            if (sink != null) {
                try {
                    sink.close();
                } catch (Exception e5) {
                }
            }
        } catch (Exception e6) {
            e6.printStackTrace();
            if (sink != null) {
                try {
                    sink.close();
                } catch (Exception e7) {
                }
            }
        } catch (Throwable th) {
            if (sink != null) {
                try {
                    sink.close();
                } catch (Exception e8) {
                }
            }
            // Throwables that are not Exceptions, such as Errors, are rethrown after the close.
            throw th;
        }
        long j;
        if (file == null) {
            j = 0;
        } else {
            j = file.length();
        }
        return j;
    }

    /**
     * Appends each string followed by "\n" to Stat.dat and returns the file length; for example,
     * "ab" and "cde" added to an empty file give 7 bytes for ASCII text.
     */
    final long saveStatistics(List<String> datas) {
        if (PatchProxy.isSupport(new Object[]{datas}, this, changeQuickRedirect, false, 6215, new Class[]{List.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{datas}, this, changeQuickRedirect, false, 6215, new Class[]{List.class}, Long.TYPE)).longValue();
        }
        Log.e("stat", "FileManager:saveStatistics");
        if (TextUtils.isEmpty(this.mFileCacheDir)) {
            return 0;
        }
        FileWriter write = null;
        File file = null;
        long result = 0;
        File dir = new File(this.mFileCacheDir);
        if (!dir.exists() || !dir.isDirectory()) {
            dir.mkdirs();
        }
        try {
            file = new File(this.mFileCachePath);
            // createNewFile does nothing when Stat.dat exists; the FileWriter, opened in append
            // mode, then writes after the earlier lines.
            file.createNewFile();
            write = new FileWriter(file, true);
            for (String item : datas) {
                write.write(item);
                write.write("\n");
            }
            write.flush();
            write.close();
            Log.e("stat", "FileManager:saveStatistics:" + file.length());
            result = file.length();
            if (write != null) {
                try {
                    write.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            Log.e("stat", "FileManager:saveStatistics:" + (file != null ? file.length() : 0));
            // On failure, the length of whatever reached the file before the exception is
            // returned.
            result = file != null ? file.length() : 0;
            if (write != null) {
                try {
                    write.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        } catch (Throwable th) {
            if (write != null) {
                try {
                    write.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
            throw th;
        }
        return result;
    }

    /**
     * Moves Stat.dat, gzipped, into history in the background (UploadTask), then uploads every
     * file in history.
     */
    public void startUpload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6216, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6216, new Class[0], Void.TYPE);
            return;
        }
        try {
            // A new task is created per call; any exception from scheduling it is only printed.
            new UploadTask(this).execute(new Void[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6217, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6217, new Class[0], Void.TYPE);
            return;
        }
        // Removes Stat.dat and each entry directly inside history.
        new File(this.mFileCachePath).delete();
        File f = new File(this.mFileHisDir);
        if (f.exists() && f.isDirectory()) {
            for (File child : f.listFiles()) {
                child.delete();
            }
        }
    }
}
