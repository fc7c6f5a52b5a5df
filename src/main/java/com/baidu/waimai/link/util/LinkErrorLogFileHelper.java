/*
 * Keeps one append-only error log, push_error.dat, in the directory named by Config.LOG_PAHT.
 * saveLogFile appends one line per call. Once the file reaches 1 MB it first calls copyFile, which
 * copies everything after the 512 KB mark into a _temp file and renames that copy over the
 * original. getErrorLogFile and deleteErrorLogFile work on the same path. The lazily created
 * singleton holds no state, so every call rebuilds the path from the config.
 */
package com.baidu.waimai.link.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.waimai.link.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public class LinkErrorLogFileHelper {
    private final static String TAG = "LinkErrorLogFileHelper";

    private static LinkErrorLogFileHelper mInstance = null;

    private LinkErrorLogFileHelper() {
    }

    private LinkErrorLogFileHelper(Context context) {
    }

    /**
     * Synchronized so that two threads racing on the first call cannot each create an instance;
     * the no-argument constructor is the one used.
     */
    public static synchronized LinkErrorLogFileHelper getInstance() {
        if (mInstance == null) {
            mInstance = new LinkErrorLogFileHelper();
        }
        return mInstance;
    }

    public File copyFile(String sourceDir) throws IOException {
        //取出后半部分，返回temp的file对象
        File file = null;
        // Opened before the try, so a missing or unopenable source throws IOException to the
        // caller instead of returning null.
        RandomAccessFile oldFile = new RandomAccessFile(sourceDir, "rw");
        // Skips the first 512 KB: on a 1,048,600-byte file the loop copies the remaining 524,312
        // bytes. If the file is shorter, the first read returns -1 and the temp file stays empty.
        oldFile.seek(512 * 1024);
        file = new File(sourceDir + "_temp");
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            int len = -1;
            byte[] b = new byte[1024];
            while ((len = oldFile.read(b)) != -1) {
                outputStream.write(b, 0, len);
            }
            outputStream.flush();
            oldFile.close();
            outputStream.close();
            new File(sourceDir).delete();
            // The returned File still names the _temp path, so a caller that wants the log itself
            // must build a File for sourceDir again, as saveLogFile does.
            file.renameTo(new File(sourceDir));
        } catch (Exception e) {
            Log.v(TAG, e.toString());
            // A null return tells saveLogFile the trim did not complete, so it keeps its original
            // File object.
            file = null;
        } finally {
            try {
                oldFile.close();
            } catch (IOException e) {
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return file;
    }

    public void deleteErrorLogFile() {
        File file = new File(Config.LOG_PAHT + "push_error.dat");
        if (file.isFile() && file.exists()) {
            file.delete();
        }
    }

    public File getErrorLogFile() {
        File file = new File(Config.LOG_PAHT + "push_error.dat");
        // Returns null when the log has never been written or the path is not a regular file.
        if (file.isFile() && file.exists()) {
            return file;
        }
        return null;
    }

    public void saveLogFile(String log) {
        // With no log directory configured, the entry is dropped without touching the disk.
        if (!TextUtils.isEmpty(Config.LOG_PAHT)) {
            FileWriter fileWriter = null;
            try {
                File file = new File(Config.LOG_PAHT + "push_error.dat");

                if (!file.exists()) {
                    file.createNewFile();
                }
                // Size is checked before the write, so the file can pass 1 MB by one entry before
                // the next call trims it.
                if (file.length() >= 1024 * 1024) {
                    if (copyFile(Config.LOG_PAHT + "push_error.dat") != null) {
                        file = new File(Config.LOG_PAHT + "push_error.dat");
                    }
                }
                fileWriter = new FileWriter(file, true);
                fileWriter.write(log);
                fileWriter.write("\n");
                fileWriter.flush();
                // Closed here and again in finally; an IOException from the second close is caught
                // and ignored.
                fileWriter.close();
            } catch (Exception e) {
                // Any failure, including an IOException thrown by copyFile, is only logged; the
                // entry is lost and nothing reaches the caller.
                Log.v(TAG, e.toString());
            } finally {
                if (fileWriter != null) {
                    try {
                        fileWriter.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
    }
}
