/*
 * This Android service logs a debug line and calls InstallApkManager's checkInstallAndStartApk
 * each time it receives a start command. It then returns the default start-command result, and
 * binding yields no IBinder.
 */
package com.baidu.lbs.keepalive_service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.lbs.comwmlib.SdLog;
import com.baidu.lbs.services.update.InstallApkManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description: 安装APK服务
 */
public class InstallApkService extends Service {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The log tag is the fully qualified class name.
     */
    private static final String TAG = InstallApkService.class.getName();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (PatchProxy.isSupport(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, changeQuickRedirect, false, 5158, new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, changeQuickRedirect, false, 5158, new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        SdLog.d(TAG, "install apk service run");
        // This is called inline from onStartCommand, so it runs on the main thread. The intent,
        // flags and startId are not inspected.
        InstallApkManager.getInstance().checkInstallAndStartApk();
        return super.onStartCommand(intent, flags, startId);
    }
}
