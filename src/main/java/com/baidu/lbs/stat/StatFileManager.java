/*
 * Appends batches of stat lines to one live file in the directory that AppEnv supplies, then
 * rotates it into a history folder for upload. writeStatList appends a batch. When the file has
 * reached the threshold, or no size check was requested, it is gzipped into history and deleted,
 * and every history file is passed to StatUploadManager. The singleton lock in writeStatList stops
 * the append and rotate steps of concurrent writer threads from interleaving.
 */
package com.baidu.lbs.stat;

import android.text.TextUtils;

import com.baidu.lbs.commercialism.app.AppEnv;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

public class StatFileManager {

    private static StatFileManager fileManager = new StatFileManager();

    private static final String STAT_ROOT_DIR = File.separator + "BaiduWM"
            + File.separator + "stat";

    private static final String STAT_FILE_NAME = "WMStat";

    public static final String STAT_FILE_SUFFIX = ".dat";

    /**
     * 10240 bytes. With the size check on, the live file is rotated once a write leaves it at
     * least this long.
     */
    private static final long STAT_FILE_MAX_SIZE = 10 * 1024;

    private StatFileManager() {
    }

    public static StatFileManager getInstance() {
        return fileManager;
    }

    private String getStatDir() {
        return AppEnv.getStatFileDir();

    }

    private String getStatFilePath() {
        StringBuffer sb = new StringBuffer();
        sb.append(getStatDir());
        sb.append(File.separator);
        sb.append(STAT_FILE_NAME);
        sb.append(STAT_FILE_SUFFIX);
        return sb.toString();
    }

    private String getStatHistoryDir() {
        StringBuffer sb = new StringBuffer();
        sb.append(getStatDir());
        sb.append(File.separator);
        sb.append("history");
        return sb.toString();
    }

    /**
     * The history name is the current time in milliseconds plus _0 and .dat, so rotations in
     * different milliseconds get separate files. The live file is then deleted so the next batch
     * starts a fresh one.
     */
    private void moveToHistoryAndUpload() {
        try {
            String historyName = System.currentTimeMillis() + "_0";
            String historyPath = getStatHistoryDir() + File.separator
                    + historyName + STAT_FILE_SUFFIX;
            File stat = new File(getStatFilePath());
            FileUtil.copyFileAndGzip(stat, new File(historyPath));
            stat.delete();
            startUpload();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends each stat plus a newline, creating the directory and file if needed, and returns the
     * file's length afterwards. On an exception it returns the current length, and with an empty
     * directory setting it returns 0.
     */
    private long saveStatistics(List<String> statsList) {

        long ret = 0;
        if (!TextUtils.isEmpty(getStatDir())) {
            File dir = new File(getStatDir());
            if (!dir.exists() || !dir.isDirectory()) {
                dir.mkdirs();
            }
            FileWriter fw = null;
            File file = null;
            try {
                file = new File(getStatFilePath());
                if (!file.exists()) {
                    file.createNewFile();
                }
                fw = new FileWriter(file, true);
                for (String stat : statsList) {
                    fw.write(stat);
                    fw.write("\n");
                }
                fw.flush();
                fw.close();
                ret = file.length();
            } catch (Exception e) {
                e.printStackTrace();
                ret = file == null ? 0 : file.length();
            } finally {
                if (fw != null) {
                    try {
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return ret;
    }

    final void startUpload() {
        File dir = new File(getStatHistoryDir());
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            StatUploadManager.getInstance().uploadStatFiles(files);
        }
    }

    /**
     * Without the size check the threshold is 0, which any length meets, so every batch is rotated
     * at once. With the check, a file at 8000 bytes stays until a later batch brings it to at
     * least 10240.
     */
    final void writeStatList(List<String> statsList, boolean isCheckSize) {
        if ((statsList == null) || (statsList.size() == 0)) {
            return;
        }
        synchronized (fileManager) {
            long minFileSizeToUpload = 0;
            if (isCheckSize) {
                minFileSizeToUpload = STAT_FILE_MAX_SIZE;
            }
            long fileSize = saveStatistics(statsList);
            if (fileSize >= minFileSizeToUpload) {
                moveToHistoryAndUpload();
            }
        }
    }

    public void startUploadInThread() {
        Thread uploadThread = new Thread(new Runnable() {

            @Override
            public void run() {
                startUpload();
            }
        });
        uploadThread.start();
    }

    public void writeStatListInThread(final List<String> statsList,
            final boolean isCheckSize) {
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                writeStatList(statsList, isCheckSize);
            }
        });
        thread.start();
    }
}
