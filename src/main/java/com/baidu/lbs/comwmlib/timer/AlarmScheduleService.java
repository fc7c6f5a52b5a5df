/*
 * This Android service's only work is on each start command: it asks the TimerScheduleClient
 * instance, when one exists, to run its schedule step. It then returns the default start-command
 * result.
 */
package com.baidu.lbs.comwmlib.timer;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description: 定时服务
 */
public class AlarmScheduleService extends Service {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public IBinder onBind(Intent intent) {
        // Returns no binder, so the service's work is triggered only through onStartCommand.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (PatchProxy.isSupport(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, changeQuickRedirect, false, 404, new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, changeQuickRedirect, false, 404, new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        TimerScheduleClient client = TimerScheduleClient.getInstanceInner();
        // getInstanceInner may yield null. In that case the start does nothing beyond returning
        // the default result.
        if (client != null) {
            client.doSchedule();
        }

        return super.onStartCommand(intent, flags, startId);
    }

}
