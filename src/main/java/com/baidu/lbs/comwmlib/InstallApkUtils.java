/*
 * Reads the version name from an apk file and passes an apk to the system installer through a
 * FileProvider content URI; one shared instance holds the context.
 */
package com.baidu.lbs.comwmlib;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 安装包工具：读取 apk 文件的版本，安装 apk。
 */
public class InstallApkUtils {
    private static final String TAG = "InstallApkUtils";
    private static InstallApkUtils sInstance;

    private final Context mContext;

    private InstallApkUtils(Context context) {
        // Keeps the application context when there is one, so the singleton does not hold on to an
        // Activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized InstallApkUtils getInstance(Context context) {
        // Only the context of the first call is used; later calls get the same instance.
        if (sInstance == null) {
            sInstance = new InstallApkUtils(context);
        }
        return sInstance;
    }

    /**
     * The versionName inside the apk file, or null when the file is not a readable apk.
     */
    public String getApkFileVersion(String apkFilePath) {
        if (apkFilePath == null || !new File(apkFilePath).exists()) {
            return null;
        }
        // getPackageArchiveInfo gives null for a file it cannot parse as a package, and that null
        // becomes the result.
        PackageInfo info = mContext.getPackageManager().getPackageArchiveInfo(apkFilePath, PackageManager.GET_ACTIVITIES);
        return info == null ? null : info.versionName;
    }

    /**
     * Hands the apk to the system installer; the installed app is started from there.
     */
    public void installAndStartApkSilent(Context context, String apkFilePath) {
        File file = new File(apkFilePath);
        if (!file.exists()) {
            SdLog.e(TAG, "apk not found: " + apkFilePath);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority is the app's package name plus ".fileprovider"; getUriForFile sits outside
        // the try, so its exceptions reach the caller.
        Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        // Needed when the given context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Lets the installer read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            SdLog.e(TAG, e.getLocalizedMessage());
        }
    }
}
