/*
 * Schedules a daily wake-up alarm aimed at InstallApkService, and decides whether the update apk
 * in the update directory should be silently installed over the running app. startCheckInstallApk
 * registers the alarm. checkInstallAndStartApk reads both version names and installs only when the
 * file is newer and carries the same package name and signatures as the installed app.
 * compareVersionName is also used by UpdateApkManager to decide whether to download to that same
 * file path. Four of the six methods first ask PatchProxy whether to dispatch the call elsewhere,
 * and return that result instead of running their body.
 */
package com.baidu.lbs.services.update;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.baidu.lbs.commercialism.app.AppEnv;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.comwmlib.InstallApkUtils;
import com.baidu.lbs.comwmlib.SdLog;
import com.baidu.lbs.keepalive_service.InstallApkService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;

/**
 * 安装apk
 */
public class InstallApkManager {

    private static final String TAG = InstallApkManager.class.getName();
    //静默安装时间为<凌晨3点>
    private int mHourOfDay = 3;

    public static ChangeQuickRedirect changeQuickRedirect;
    private static InstallApkManager mInstance;

    /**
     * Creates the single instance on the first call and hands back that same object on later
     * calls.
     */
    public static InstallApkManager getInstance() {
        // When PatchProxy reports a dispatch for this call, its accessDispatch result is returned
        // and the body below never runs; the other guarded methods follow the same pattern.
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, 6661, new Class[]{}, InstallApkManager.class)) {
            return (InstallApkManager) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, 6661, new Class[]{}, InstallApkManager.class);
        }
        if (mInstance == null) {
            mInstance = new InstallApkManager();
        }
        return mInstance;
    }

    /**
     * 开始启动闹钟，检查安装包，静默安装
     */
    public void startCheckInstallApk() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 6662, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 6662, new Class[]{}, Void.TYPE);
            return;
        }
        Context context = DuApp.getAppContext();
        Intent intent = new Intent(context, InstallApkService.class);
        PendingIntent sender = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Cancelling with an intent for the same service first removes any alarm set by an earlier
        // call, so repeated calls leave one alarm instead of stacking several.
        am.cancel(sender);
        //开始设置期望alarm的时间
        Calendar calendar = Calendar.getInstance();
        // Moves today's calendar to mHourOfDay:00:00.000 in local time.
        calendar.set(Calendar.HOUR_OF_DAY, mHourOfDay);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long triggerAtTime = calendar.getTimeInMillis();
        long currentTimeMillis = System.currentTimeMillis();
        // Example: called at 14:30, today's 03:00 has passed, so the first trigger becomes 03:00
        // tomorrow; called at 01:00, it stays 03:00 today.
        if (triggerAtTime < currentTimeMillis) {
            triggerAtTime = triggerAtTime + 24 * 60 * 60 * 1000;
        }
        // RTC_WAKEUP lets the alarm fire while the device sleeps, and it repeats every 86,400,000
        // ms.
        am.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtTime, 24 * 60 * 60 * 1000, sender);
    }

    /**
     * Parses one part of a version name for compareVersionName. Null, empty or non-numeric input
     * gives 0 and is logged, not thrown.
     */
    private int castVersionName2Int(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, 6664, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, 6664, new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        // Example: "12" gives 12; "3a" throws NumberFormatException inside the try, which is
        // logged, and 0 is returned.
        int version = 0;
        try {
            if (!TextUtils.isEmpty(str)) {
                version = Integer.parseInt(str.replace(".", ""));
            }
        } catch (Exception e) {
            SdLog.e(TAG, e.getLocalizedMessage());
        }
        return version;
    }

    /**
     * 检查安装包，静默安装
     */
    public void checkInstallAndStartApk() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6663, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6663, new Class[0], Void.TYPE);
            return;
        }
        SdLog.d(TAG, "install and start apk");
        Context context = DuApp.getAppContext();
        String curVersion = DeviceInfo.getInstance(context).getAppVersionName();
        // Same path that UpdateApkManager downloads to, so a finished download is what this check
        // sees.
        String apkFilePath = AppEnv.getUpdateFileDir() + "/xdzg.apk";
        String apkVersion = InstallApkUtils.getInstance(context).getApkFileVersion(apkFilePath);
        SdLog.d(TAG, "local ver " + apkVersion + " , cur ver " + curVersion);
        SdLog.d(TAG, "path: " + apkFilePath);
        // An apk version that is empty or fails to parse counts as 0, so no install follows.
        if (compareVersionName(apkVersion, curVersion) > 0) {
            // Even a newer version is refused unless its package name and signature set match the
            // installed app.
            if (!isSignedLikeInstalledApp(context, apkFilePath)) {
                SdLog.e(TAG, "apk package or signature mismatch: " + apkFilePath);
                return;
            }
            SdLog.d(TAG, "install and start apk exec");
            InstallApkUtils.getInstance(context).installAndStartApkSilent(context, apkFilePath);
        }
    }

    /**
     * Compares dotted versions part by part as numbers; missing parts count as 0.
     */
    int compareVersionName(String a, String b) {
        // Parts are compared as numbers, so "2.10.1" against "2.9" gives 1 at the second part (10
        // > 9), where plain string order would put "2.9" first.
        String[] x = TextUtils.isEmpty(a) ? new String[0] : a.split("\\.");
        String[] y = TextUtils.isEmpty(b) ? new String[0] : b.split("\\.");
        // Runs to the longer length with missing parts as 0, so "1.0" against "1" gives 0.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? castVersionName2Int(x[i]) : 0;
            int q = i < y.length ? castVersionName2Int(y[i]) : 0;
            if (p != q) {
                return p > q ? 1 : -1;
            }
        }
        return 0;
    }

    private boolean isSignedLikeInstalledApp(Context context, String apkFilePath) {
        try {
            PackageManager pm = context.getPackageManager();
            // Parses the archive's manifest and signatures without installing it; a file that
            // cannot be read yields null and fails the check.
            PackageInfo archive = pm.getPackageArchiveInfo(apkFilePath, PackageManager.GET_SIGNATURES);
            if (archive == null || !context.getPackageName().equals(archive.packageName)
                    || archive.signatures == null || archive.signatures.length == 0) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed == null || installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Comparing as sets makes order and duplicates irrelevant; any exception along the way
            // is logged and treated as a mismatch.
            return new HashSet<>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            SdLog.e(TAG, e.getLocalizedMessage());
            return false;
        }
    }
}
