/*
 * Runs a version check each time the service is started: it logs a line, then hands off to the
 * UpdateApkManager singleton and returns the base restart mode, unless PatchProxy reports a patch
 * for onStartCommand, in which case the patch's result is returned instead.
 */
package com.baidu.lbs.services.update;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.lbs.comwmlib.SdLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UpdateApkService extends Service {

    private static final String TAG = UpdateApkService.class.getName();

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the check runs only through start requests.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Hot-patch hook: a loaded patch takes over this method when present
        if (PatchProxy.isSupport(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, changeQuickRedirect, false, 6674, new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, changeQuickRedirect, false, 6674, new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        SdLog.d(TAG, "update apk service run");
        UpdateApkManager.getInstance().checkNewVersion();
        // The base Service implementation decides whether the system restarts the service after
        // its process is killed.
        return super.onStartCommand(intent, flags, startId);
    }
}
