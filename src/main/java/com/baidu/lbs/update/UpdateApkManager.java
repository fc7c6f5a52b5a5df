/*
 * Polls the server hourly for a full app upgrade and downloads the offered APK to the update
 * directory when it is newer than the APK already there. startCheckNewVersion schedules a
 * repeating alarm that starts UpdateApkService; checkNewVersion sends the current version name,
 * and the response callback passes the data to checkDownloadApk. That method compares versions
 * through InstallApkManager.compareVersionName and starts a download. A finished download is only
 * logged here; InstallApkManager.checkInstallAndStartApk installs from the same path.
 */
package com.baidu.lbs.update;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.lbs.commercialism.app.AppEnv;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.comwmlib.InstallApkUtils;
import com.baidu.lbs.comwmlib.SdLog;
import com.baidu.lbs.comwmlib.net.callback.JsonFullCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.CheckNewVersionContent;
import com.baidu.lbs.net.type.CheckNewVersionResponse;
import com.baidu.lbs.services.update.UpdateApkService;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.IOException;

import okhttp3.Call;

public class UpdateApkManager {
    final String TAG = UpdateApkManager.class.getName();

    private static UpdateApkManager mInstance = null;

    /**
     * Alarm repeat interval in milliseconds: 60 * 60 * 1000, one hour.
     */
    private int mInterval = 3600000; // 1小时

    /**
     * Task id returned by FileDownloader when the download is started.
     */
    private int downLoadId;

    private UpdateApkManager() {
    }

    public static UpdateApkManager getInstance() {
        if (mInstance == null) {
            mInstance = new UpdateApkManager();
        }
        return mInstance;
    }

    public void checkNewVersion() {
        SdLog.d(TAG, "check new version");
        // The reply arrives in mNetCallback; failure and cancellation are silently ignored.
        NetInterface.checkNewVersionApp(DeviceInfo.getInstance(DuApp.getAppContext()).getAppVersionName(), mNetCallback);
    }


    private JsonFullCallback<CheckNewVersionResponse> mNetCallback =
            new JsonFullCallback<CheckNewVersionResponse>() {
                @Override
                public void onCallFailure(Call call, IOException e) {
                }

                @Override
                public void onRequestComplete(CheckNewVersionResponse result) {
                    // result.data may still be null; checkDownloadApk returns without action in
                    // that case.
                    if (result != null) {
                        CheckNewVersionContent content = result.data;
                        checkDownloadApk(content);
                    }
                }

                @Override
                public void onCallCancel(Call call) {
                }
            };

    final void checkDownloadApk(CheckNewVersionContent content) {
        SdLog.d(TAG, "check download apk");
        if (content != null && content.app_upgrade != null && !TextUtils.isEmpty(content.app_upgrade.url)) {
            String serverVersionName = content.app_upgrade.upgrade_version_code;
            // The same file InstallApkManager later installs from, so a download overwrites the
            // previously downloaded APK.
            String path = AppEnv.getUpdateFileDir() + "/xdzg.apk";
            String localFileVersionName = InstallApkUtils.getInstance(DuApp.getAppContext()).getApkFileVersion(path);
            SdLog.d(TAG, "serv ver " + serverVersionName + " , local ver " + localFileVersionName);
            SdLog.d(TAG, "path: " + path);
            // A null or empty local version compares as all zeros, so any server version above
            // zero, such as "5.2", triggers a download when no readable APK is present.
            if (InstallApkManager.getInstance().compareVersionName(serverVersionName, localFileVersionName) > 0) {
                SdLog.d(TAG, "check download apk exec");
                downLoadId = FileDownloader.getImpl().create(content.app_upgrade.url)
                        .setPath(path).setListener(fileDownloadListener).start();
            }
        }
    }

    private FileDownloadListener fileDownloadListener = new FileDownloadListener() {


        @Override
        protected void pending(BaseDownloadTask baseDownloadTask, int i, int i1) {

        }

        @Override
        protected void progress(BaseDownloadTask baseDownloadTask, int i, int i1) {

            // Percentage of bytes received: 512 of 2048 gives round(0.25 * 100) = 25.
            final long num = Math.round(((i / (float) i1) * 100));
            System.out.println("num1和num2的百分比为:" + num
                    + "%");
            SdLog.d(TAG, "on download progress: " + num);

        }

        @Override
        protected void completed(BaseDownloadTask baseDownloadTask) {
            // Only logged; installation is left to the daily check in InstallApkManager.
            SdLog.d(TAG, "on download success");
        }

        @Override
        protected void paused(BaseDownloadTask baseDownloadTask, int i, int i1) {

        }

        @Override
        protected void error(BaseDownloadTask baseDownloadTask, Throwable throwable) {
            // Failures are only logged; the next hourly check retries because the local version is
            // still older.
            SdLog.e(TAG, "on download fail: " + throwable.getMessage());

        }

        @Override
        protected void warn(BaseDownloadTask baseDownloadTask) {

        }
    };

    public void startCheckNewVersion() {
        Context context = DuApp.getAppContext();
        Intent alarmIntent = new Intent(context, UpdateApkService.class);
        PendingIntent pendingIntent = PendingIntent.getService(context, 0,
                alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Cancelling first replaces any earlier schedule for this PendingIntent.
        am.cancel(pendingIntent);
        // The first check runs immediately, then every mInterval milliseconds.
        long firstTime = System.currentTimeMillis();
        // The soonest this alarm can go off, in the same time base as
        // {@link System#currentTimeMillis()}
        // 按间隔启动
        am.setRepeating(AlarmManager.RTC_WAKEUP, firstTime,
                mInterval, pendingIntent);
    }
}
