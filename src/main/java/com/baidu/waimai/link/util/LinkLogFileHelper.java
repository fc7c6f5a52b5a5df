/*
 * Applies the same rolling-log scheme as the error log helper to the process log, push.dat, under
 * Config.LOG_PAHT. saveLogFile appends one line per call and, when the file reaches 1 MB, trims it
 * through copyFile so only the bytes after the 512 KB mark remain. getProcessLogFile and
 * deleteProcessLogFile expose the same path. testCopyFile is a trim variant that keeps the second
 * half of the file whatever its size, and saveLogFile does not call it. The singleton has no
 * instance fields, so all state lives in the file on disk.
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

public class LinkLogFileHelper {
    private final static String TAG = "WaimaiCacheFileHelper";

    private static LinkLogFileHelper mInstance = null;

    private LinkLogFileHelper() {
    }

    private LinkLogFileHelper(Context context) {
    }

    /**
     * Lazily creates the shared stateless instance; synchronized so that concurrent first calls
     * get the same object.
     */
    public static synchronized LinkLogFileHelper getInstance() {
        if (mInstance == null) {
            mInstance = new LinkLogFileHelper();
        }
        return mInstance;
    }

    public File copyFile(String sourceDir) throws IOException {
        //取出后半部分，返回temp的file对象
        File file = null;
        // Because the file is opened before the try, a failure here propagates as IOException
        // rather than producing a null return.
        RandomAccessFile oldFile = new RandomAccessFile(sourceDir, "rw");
        // Copying starts at byte 524,288: for a 1,100,000-byte log the temp file receives the last
        // 575,712 bytes, which are the most recently appended entries.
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
            // Delete then rename replaces the log with the trimmed copy, but the File that is
            // returned still points at the _temp name.
            new File(sourceDir).delete();
            file.renameTo(new File(sourceDir));
        } catch (Exception e) {
            Log.v(TAG, e.toString());
            // A null return makes saveLogFile keep writing through its original File object.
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

    public void deleteProcessLogFile() {
        File file = new File(Config.LOG_PAHT + "push.dat");
        if (file.isFile() && file.exists()) {
            file.delete();
        }
    }

    public File getProcessLogFile() {
        File file = new File(Config.LOG_PAHT + "push.dat");
        // null means no process log has been written yet, or the path is not a regular file.
        if (file.isFile() && file.exists()) {
            return file;
        }
        return null;
    }

    public void saveLogFile(String log) {
        // No configured log directory means the entry is skipped without any file access.
        if (!TextUtils.isEmpty(Config.LOG_PAHT)) {
            FileWriter fileWriter = null;
            try {
                File file = new File(Config.LOG_PAHT + "push.dat");

                if (!file.exists()) {
                    file.createNewFile();
                }
                // The size check comes before the append, so the log can exceed 1 MB by at most
                // the current entry until the next call trims it.
                if (file.length() >= 1024 * 1024) {
                    if (copyFile(Config.LOG_PAHT + "push.dat") != null) {
                        // Rebuilt because the object copyFile returns names the temp path, not the
                        // log.
                        file = new File(Config.LOG_PAHT + "push.dat");
                    }
                }
                fileWriter = new FileWriter(file, true);
                fileWriter.write(log);
                fileWriter.write("\n");
                fileWriter.flush();
                fileWriter.close();
            } catch (Exception e) {
                // Errors from creating, trimming or writing are only logged; the caller never sees
                // them and the entry is lost.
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

    public File testCopyFile(String sourceDir) throws IOException {
        //取出后半部分，返回temp的file对象
        File file = null;
        RandomAccessFile oldFile = new RandomAccessFile(sourceDir, "rw");
        // Starts at the midpoint: for a 3,001-byte file it seeks to byte 1,500 and copies the last
        // 1,501 bytes.
        oldFile.seek(oldFile.length() / 2);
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
            file.renameTo(new File(sourceDir));
        } catch (Exception e) {
            Log.v(TAG, e.toString());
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

}
