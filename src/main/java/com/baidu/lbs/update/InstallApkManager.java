/*
 * Installs a downloaded APK from the update directory during a daily early-morning window.
 * startCheckInstallApk schedules a repeating alarm that starts InstallApkService;
 * checkInstallAndStartApk reads the version of xdzg.apk, compares it with the running app's
 * version using compareVersionName, and installs silently only when the file is newer and signed
 * like the running app. compareVersionName is also used by UpdateApkManager to decide whether to
 * download.
 */
package com.baidu.lbs.update;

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

import java.util.Arrays;
import java.util.Calendar;

public class InstallApkManager {
    private static final String TAG = InstallApkManager.class.getName();
    private static InstallApkManager mInstance = null;
    /**
     * Local hour of day at which the daily install alarm fires.
     */
    private int mHourOfDay = 3; // 凌晨三点

    public static InstallApkManager getInstance() {
        if (mInstance == null) {
            mInstance = new InstallApkManager();
        }
        return mInstance;
    }

    /**
     * 版本号的一段转成Int，供逐段比较
     */
    private int castVersionName2Int(String name) {
        int ret = 0;
        try {
            if (!TextUtils.isEmpty(name)) {
                // The input is normally one segment from compareVersionName, so there are no dots
                // to strip; an empty or non-numeric segment is logged and counts as 0.
                String versionName = name.replace(".", "");
                ret = Integer.parseInt(versionName);
            }
        } catch (Exception ex) {
            SdLog.e(TAG, ex.getLocalizedMessage());
        }
        return ret;
    }

    /**
     * 逐段比较版本号
     */
    int compareVersionName(String a, String b) {
        // Compares segment by segment as integers, treating missing segments as 0: "1.10.2" vs
        // "1.9" gives 1 because 10 > 9, and "1.2" vs "1.2.0" gives 0. A null or empty name is all
        // zeros.
        String[] pa = TextUtils.isEmpty(a) ? new String[0] : a.split("\\.");
        String[] pb = TextUtils.isEmpty(b) ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int va = i < pa.length ? castVersionName2Int(pa[i]) : 0;
            int vb = i < pb.length ? castVersionName2Int(pb[i]) : 0;
            if (va != vb) {
                return va < vb ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * 安装包签名需与当前应用签名一致
     */
    private boolean hasSameSignature(Context context, String path) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
            // An archive with no readable signatures is rejected.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
                return false;
            }
            PackageInfo current = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals needs the same signatures in the same order and count.
            return current != null && current.signatures != null
                    && Arrays.equals(current.signatures, archive.signatures);
        } catch (Exception ex) {
            SdLog.e(TAG, ex.getLocalizedMessage());
            return false;
        }
    }

    public void checkInstallAndStartApk() {
        SdLog.d(TAG, "install and start apk");
        Context context = DuApp.getAppContext();
        DeviceInfo info = DeviceInfo.getInstance(context);
        String currentAppVersionName = info.getAppVersionName();
        String path = AppEnv.getUpdateFileDir() + "/xdzg.apk";
        String localFileVersionName = InstallApkUtils.getInstance(context).getApkFileVersion(path);
        SdLog.d(TAG, "local ver " + localFileVersionName + " , cur ver " + currentAppVersionName);
        SdLog.d(TAG, "path: " + path);
        // Install happens only when the downloaded file is strictly newer than the running app and
        // passes the signature check.
        int compare = compareVersionName(localFileVersionName, currentAppVersionName);
        if (compare > 0 && hasSameSignature(context, path)) {
            SdLog.d(TAG, "install and start apk exec");
            InstallApkUtils.getInstance(context).installAndStartApkSilent(
                    context, path);
        }
    }

    /**
     * 启动安装
     */
    public void startCheckInstallApk() {
        Context context = DuApp.getAppContext();
        Intent alarmIntent = new Intent(context, InstallApkService.class);
        PendingIntent pendingIntent = PendingIntent.getService(context, 0,
                alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Cancelling first and using FLAG_CANCEL_CURRENT means calling this again replaces the
        // schedule instead of adding a second alarm.
        am.cancel(pendingIntent);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, mHourOfDay);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long firstTime = calendar.getTimeInMillis();
        // The soonest this alarm can go off, in the same time base as
        // {@link System#currentTimeMillis()}
        if (firstTime < System.currentTimeMillis()) {
            // If today's 03:00 has passed, the first alarm moves a day ahead: called at 10:00, it
            // first fires at 03:00 tomorrow, then every 24 hours.
            firstTime = firstTime + (24 * 60 * 60 * 1000);
        }
        // 按间隔启动
        am.setRepeating(AlarmManager.RTC_WAKEUP, firstTime,
                (24 * 60 * 60 * 1000), pendingIntent);
    }
}
