/*
 * Uploads a batch of statistics files through a supplied UploadStrategy and stores each file's
 * attempt count in its own name. For each file it reads the count from the segment after the
 * underscore and deletes the file once that count reaches the retry limit. Otherwise, if more than
 * the interval has passed since the shared last-upload time, it renames the file with the count
 * raised by one. It then hands the renamed file to the strategy with an UploadManagerCallback,
 * which deletes it on success.
 */
package com.baidu.lbs.services.offstat;

import android.util.Log;

import com.baidu.lbs.manager.SharedPrefManager;
import com.baidu.lbs.util.TypeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public class UploadManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    private UploadStrategy mStrategy;

    /**
     * With the default of 1, a file named with count 0 is renamed to count 1 and sent, and on the
     * next pass it is deleted if it is still present.
     */
    private int mMaxRetryCount = 1;

    public UploadManager(UploadStrategy strategy) {
        mStrategy = strategy;
    }

    /**
     * The new limit applies to later passes and is also the count assumed for names that have no
     * underscore.
     */
    public void config(int maxRetryCount) {
        mMaxRetryCount = maxRetryCount;
    }

    public void uploadStatFiles(File[] statFiles) {
        if (PatchProxy.isSupport(new Object[]{statFiles}, this, changeQuickRedirect, false, 6605, new Class[]{File[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{statFiles}, this, changeQuickRedirect, false, 6605, new Class[]{File[].class}, Void.TYPE);
            return;
        }
        // A missing strategy, a null array or an empty array makes the call a no-op.
        if (mStrategy == null || statFiles == null || statFiles.length == 0)
            return;
        // Files are handled one at a time, and an exception for one file is caught inside
        // makeUploadRequest, so the loop carries on.
        for (File file : statFiles) {
            makeUploadRequest(file, mMaxRetryCount, mStrategy);
        }
    }

    private void makeUploadRequest(File file, int maxRetryCount, UploadStrategy strategy) {
        if (PatchProxy.isSupport(new Object[]{file, maxRetryCount, strategy}, this, changeQuickRedirect, false, 6606, new Class[]{File.class, int.class, UploadStrategy.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{file, maxRetryCount, strategy}, this, changeQuickRedirect, false, 6606, new Class[]{File.class, int.class, UploadStrategy.class}, Void.TYPE);
            return;
        }
        try {
            int retryCount = getStatUploadNum(file);
            // A name without an underscore reports the limit itself, so such a file is deleted
            // here without ever being sent.
            if (retryCount >= maxRetryCount) {
                file.delete();
                Log.e("stat", "makeUploadRequest:" + strategy.getClass().getName()
                        + ":delete statFileName:" + file.getName() + ":retryCount:" + retryCount);

                return;
            }
            // Within the strategy's one-minute interval nothing is sent, so the file keeps its count.
            if (System.currentTimeMillis() - SharedPrefManager.getLong(UploadStrategy.LAST_UPLOAD_TIME, 0L) <= UploadStrategy.uploadInterval)
                return;
            // When the base sendRequest sends a file it stores a new LAST_UPLOAD_TIME, so later
            // files in the same batch stop at the interval check above and wait for a later pass.
            // The count is raised before the strategy checks sizes, so the attempt counts even if
            // the strategy then deletes the file.
            File statFile = addStatUploadNum(file, retryCount);
            Log.e("stat", "makeUploadRequest:" + strategy.getClass().getName() + ":new statFileName:" + file.getName() + ":retryCount:" + retryCount);
            // If renameTo failed, the new path usually does not exist, so nothing is sent and the
            // original file stays for the next pass.
            if (statFile != null && statFile.exists())
                strategy.sendRequest(statFile, new UploadManagerCallback(UploadManager.this, statFile));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int getStatUploadNum(File file) {
        if (PatchProxy.isSupport(new Object[]{file}, this, changeQuickRedirect, false, 6607, new Class[]{File.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{file}, this, changeQuickRedirect, false, 6607, new Class[]{File.class}, Integer.TYPE);
        }
        String fileNameWithoutExt = FileUtil.getFileNameWithoutExt(file);
        if (fileNameWithoutExt.contains("_")) {
            // For "stat_2.dat" the stem is "stat_2", and this parses the segment "2".
            String[] names = fileNameWithoutExt.split("_");
            if (names != null && names.length > 1)
                return TypeUtil.parseInt(names[1]);
        }
        return mMaxRetryCount;
    }

    // Renames the file to "<prefix>_<uploadNum + 1>.dat" and returns the renamed file
    private File addStatUploadNum(File file, int uploadNum) {
        if (PatchProxy.isSupport(new Object[]{file, new Integer(uploadNum)}, this, changeQuickRedirect, false, 6608, new Class[]{File.class, Integer.TYPE}, File.class)) {
            return (File) PatchProxy.accessDispatch(new Object[]{file, new Integer(uploadNum)}, this, changeQuickRedirect, false, 6608, new Class[]{File.class, Integer.TYPE}, File.class);
        }
        String fileName = file.getName();
        if (fileName.contains("_")) {
            String[] names = fileName.split("_");
            if (names.length > 1) {
                // With "stat_2.dat" and uploadNum 2 this builds "stat_3.dat"; segments after the
                // second are dropped, and the extension is always .dat.
                String statFileName = names[0] + "_" + (uploadNum + 1) + ".dat";
                String statPath = file.getParent();

                File newFile = new File(statPath + File.separator + statFileName);

                // The boolean from renameTo is ignored, so the returned File may not exist, which
                // is why the caller checks exists().
                file.renameTo(newFile);

                return newFile;
            }
        }
        return null;
    }
}
