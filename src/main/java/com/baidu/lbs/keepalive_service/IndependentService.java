/*
 * This Android service asks the BugUpgradeManager singleton to send a new-version check request on
 * every start command, then returns the default start-command result. It offers no binding, and
 * onCreate does no setup of its own.
 */
package com.baidu.lbs.keepalive_service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.lbs.services.robust.BugUpgradeManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description: 独立进程service
 */
public class IndependentService extends Service {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // Each lifecycle method first asks PatchProxy whether a replacement is registered under
        // the method's id. If one is, the replacement runs and the body below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5156, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5156, new Class[0], Void.TYPE);
            return;
        }
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (PatchProxy.isSupport(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, changeQuickRedirect, false, 5157, new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, changeQuickRedirect, false, 5157, new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // The check runs on each start, so repeated start commands issue repeated requests.
        BugUpgradeManager.getInstance().checkNewVersionRequest();
        return super.onStartCommand(intent, flags, startId);
    }
}
