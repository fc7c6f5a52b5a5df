/*
 * Polls the server for a newer app version on an hourly alarm and downloads the advertised apk
 * when it is newer than the file already saved. startCheckNewVersion registers the alarm aimed at
 * UpdateApkService. checkNewVersion sends the running version name through NetInterface; the reply
 * arrives in mNetCallback and is passed to checkDownloadApk, which starts a FileDownloader task
 * writing to the path InstallApkManager later checks. InstallApkManager.compareVersionName
 * therefore decides both whether to download and whether to install. Download events are only
 * logged.
 */
package com.baidu.lbs.services.update;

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
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

/**
 * 检查更新APP
 */
public class UpdateApkManager {

    final String TAG = UpdateApkManager.class.getName();
    /**
     * 3,600,000 ms between checks.
     */
    private int mInterval = 60 * 60 * 1000;//每隔1小时检测一次升级apk
    //http下载相关
    private int downLoadId;

    public static ChangeQuickRedirect changeQuickRedirect;
    private static UpdateApkManager mInstance;

    /**
     * Private so that instances come only from getInstance.
     */
    private UpdateApkManager() {

    }

    public static UpdateApkManager getInstance() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, 6669, new Class[]{}, UpdateApkManager.class)) {
            return (UpdateApkManager) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, 6669, new Class[]{}, UpdateApkManager.class);
        }
        if (mInstance == null) {
            mInstance = new UpdateApkManager();
        }
        return mInstance;
    }

    /**
     * 开始启动闹钟，定时检查升级信息
     */
    public void startCheckNewVersion() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 6670, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 6670, new Class[]{}, Void.TYPE);
            return;
        }
        Context context = DuApp.getAppContext();
        Intent intent = new Intent(context, UpdateApkService.class);
        // Unlike InstallApkManager, FLAG_UPDATE_CURRENT keeps any existing PendingIntent and
        // refreshes its extras; the cancel below still removes the earlier alarm.
        PendingIntent sender = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(sender);
        //开始设置期望alarm的时间,每隔mInterval检查一次
        long triggerAtTime = System.currentTimeMillis();
        am.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtTime, mInterval, sender);
    }

    /**
     * 检查升级信息
     */
    public void checkNewVersion() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6671, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6671, new Class[0], Void.TYPE);
            return;
        }
        SdLog.d(TAG, "check new version");
        String curVsn = DeviceInfo.getInstance(DuApp.getAppContext()).getAppVersionName();
        // The request is asynchronous; its outcome arrives in mNetCallback rather than being
        // returned here.
        NetInterface.checkNewVersionApp(curVsn, mNetCallback);
    }

    //网络请求
    private JsonFullCallback<CheckNewVersionResponse> mNetCallback = new JsonFullCallback<CheckNewVersionResponse>() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onRequestComplete(CheckNewVersionResponse response) {
            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 6665, new Class[]{CheckNewVersionResponse.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 6665, new Class[]{CheckNewVersionResponse.class}, Void.TYPE);
                return;
            }
            // A null response is dropped; a null data field is checked in checkDownloadApk.
            if (response != null) {
                CheckNewVersionContent data = response.data;
                checkDownloadApk(data);
            }
        }

        @Override
        public void onCallCancel(Call call) {
        }

        @Override
        public void onCallFailure(Call call, IOException ex) {
        }
    };

    //检查下载
    final void checkDownloadApk(CheckNewVersionContent data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6672, new Class[]{CheckNewVersionContent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 6672, new Class[]{CheckNewVersionContent.class}, Void.TYPE);
            return;
        }
        SdLog.d(TAG, "check download apk");
        Context context = DuApp.getAppContext();
        // Without a non-empty download url nothing is compared or fetched.
        if (data != null && data.app_upgrade != null &&
                !TextUtils.isEmpty(data.app_upgrade.url)) {
            String zipVersion = data.app_upgrade.upgrade_version_code;
            String apkFilePath = AppEnv.getUpdateFileDir() + "/xdzg.apk";
            String apkVersion = InstallApkUtils.getInstance(context).getApkFileVersion(apkFilePath);
            SdLog.d(TAG, "serv ver " + zipVersion + " , local ver " + apkVersion);
            SdLog.d(TAG, "path: " + apkFilePath);
            // The server version is compared with the downloaded file, not the running app, so a
            // file already at that version is not fetched again. An empty or unparseable file
            // version counts as 0, so any server version above 0 starts a download.
            //下载新版本apk
            if (InstallApkManager.getInstance().compareVersionName(zipVersion, apkVersion) > 0) {
                SdLog.d(TAG, "check download apk exec");
                // The task writes straight to the apk path InstallApkManager reads, and the
                // listener below receives its events.
                downLoadId = FileDownloader.getImpl().create(data.app_upgrade.url)
                        .setPath(apkFilePath)
                        .setListener(fileDownloadListener)
                        .start();
            }
        }
    }

    private FileDownloadListener fileDownloadListener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            if (PatchProxy.isSupport(new Object[]{task, new Integer(soFarBytes), new Integer(totalBytes)}, this, changeQuickRedirect, false, 6666, new Class[]{BaseDownloadTask.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{task, new Integer(soFarBytes), new Integer(totalBytes)}, this, changeQuickRedirect, false, 6666, new Class[]{BaseDownloadTask.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            // Example: 512 of 2048 bytes gives 0.25 × 100 = 25.0, rounded to 25.
            long result = Math.round(((float) soFarBytes / (float) totalBytes) * 100);
            System.out.println("num1和num2的百分比为:" + result + "%");
            SdLog.d(TAG, "on download progress: " + result);
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            if (PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, false, 6667, new Class[]{BaseDownloadTask.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, false, 6667, new Class[]{BaseDownloadTask.class}, Void.TYPE);
                return;
            }
            // Completion is only logged; installing the saved file happens through
            // InstallApkManager's separate daily check.
            SdLog.d(TAG, "on download success");
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            if (PatchProxy.isSupport(new Object[]{task, e}, this, changeQuickRedirect, false, 6668, new Class[]{BaseDownloadTask.class, Throwable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{task, e}, this, changeQuickRedirect, false, 6668, new Class[]{BaseDownloadTask.class, Throwable.class}, Void.TYPE);
                return;
            }
            // A failed download is only logged; no retry is started from this listener.
            SdLog.e(TAG, "on download fail: " + e.getMessage());
        }

        @Override
        protected void warn(BaseDownloadTask task) {
        }
    };
}
