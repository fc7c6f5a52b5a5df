/*
 * Base class for sending one statistics file, where subclasses supply the transport in
 * onSendRequest. sendRequest deletes a file unsent when the running total stored in
 * SharedPrefManager has reached MAX_SIZE or the file alone is at least MAX_FILE_SIZE. Otherwise it
 * sends only when more than uploadInterval milliseconds have passed since LAST_UPLOAD_TIME.
 * saveFileSize adds each sent file's size to the running total, and clearUploadSize zeroes it when
 * the stored day of year differs from today's.
 */
package com.baidu.lbs.services.offstat;

import com.baidu.lbs.manager.SharedPrefManager;
import com.baidu.lbs.util.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.Calendar;

public abstract class UploadStrategy {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These limits are compared with the results of Utils.bytes2MB.
     */
    public static final float MAX_SIZE = 10.0f;
    public static final float MAX_FILE_SIZE = 5.0f;
    /**
     * One minute in milliseconds; UploadManager reads the same value for its own earlier check.
     */
    public static final long uploadInterval = (60 * 1000L);
    public static final String FILE_SIZE_KEY = "UPLOAD_TOTAL_SIZE";
    public static final String FILE_CLEAR_DAY = "CLEAR_DAY";
    public static final String LAST_UPLOAD_TIME = "LAST_UPLOAD_TIME";

    public abstract void onSendRequest(File statFile, UploadFileCallback uploadFileCallback);


    public static void clearUploadSize() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 6612, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 6612, new Class[0], Void.TYPE);
            return;
        }
        // A value of -1 means no day has been stored yet. For example, a stored 120 with today 121
        // resets the total to 0 and stores 121, while a second call on day 121 does nothing.
        int clearDay = SharedPrefManager.getInt(FILE_CLEAR_DAY, -1);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (clearDay == -1 || clearDay != today) {
            SharedPrefManager.saveInt(FILE_CLEAR_DAY, today);
            SharedPrefManager.saveFloat(FILE_SIZE_KEY, 0f);
        }
    }


    public float getTotalFileSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6611, new Class[0], Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6611, new Class[0], Float.TYPE)).floatValue();
        }
        float floatKey = SharedPrefManager.getFloat(FILE_SIZE_KEY, 0f);
        return floatKey;
    }


    public void saveFileSize(File file) {
        if (PatchProxy.isSupport(new Object[]{file}, this, changeQuickRedirect, false, 6610, new Class[]{File.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{file}, this, changeQuickRedirect, false, 6610, new Class[]{File.class}, Void.TYPE);
            return;
        }
        // It adds to the total rather than replacing it, so the total grows with each sent file
        // until clearUploadSize zeroes it.
        SharedPrefManager.saveFloat(FILE_SIZE_KEY, Utils.bytes2MB(file.length()) + getTotalFileSize());
    }


    public void sendRequest(File file, UploadFileCallback callback) {
        if (PatchProxy.isSupport(new Object[]{file, callback}, this, changeQuickRedirect, false, 6609, new Class[]{File.class, UploadFileCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{file, callback}, this, changeQuickRedirect, false, 6609, new Class[]{File.class, UploadFileCallback.class}, Void.TYPE);
            return;
        }
        try {
            // Files deleted here never reach the callback, so neither onSuccess nor onFail runs
            // for them.
            if (getTotalFileSize() >= MAX_SIZE || Utils.bytes2MB(file.length()) >= MAX_FILE_SIZE) {
                file.delete();
            } else {
                long lastUploadTime = SharedPrefManager.getLong(LAST_UPLOAD_TIME, 0L);
                // Within the interval the file is left untouched and no callback runs.
                if (System.currentTimeMillis() - lastUploadTime > uploadInterval) {
                    onSendRequest(file, callback);
                    // The time and size are recorded as soon as onSendRequest returns, without
                    // waiting for the callback, so they count even if the upload later fails.
                    SharedPrefManager.saveLong(LAST_UPLOAD_TIME, System.currentTimeMillis());
                    saveFileSize(file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface UploadFileCallback {
        void onSuccess();

        void onFail();
    }
}
