/*
 * Links an upload strategy's result to the name-based retry scheme by holding the renamed
 * statistics file. A success deletes that file. A failure only logs, leaving the file on disk so a
 * later UploadManager pass retries it under its already raised count.
 */
package com.baidu.lbs.services.offstat;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

class UploadManagerCallback implements UploadStrategy.UploadFileCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The file as renamed by UploadManager, which is the exact file that was handed to the
     * strategy.
     */
    final File newStatFile;
    final UploadManager uploadManager;
    UploadManagerCallback(UploadManager uploadManager, File newStatFile) {
        this.uploadManager = uploadManager;
        this.newStatFile = newStatFile;
    }

    @Override
    public void onFail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6604, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6604, new Class[0], Void.TYPE);
            return;
        }
        Log.e("stat", "onFail");
    }

    @Override
    public void onSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6603, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6603, new Class[0], Void.TYPE);
            return;
        }
        newStatFile.delete();
        Log.e("stat", "onSuccess");
    }
}
