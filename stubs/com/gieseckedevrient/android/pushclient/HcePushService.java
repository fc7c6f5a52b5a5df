/*
 * Stand-in for the card emulation (HCE) SDK's com.gieseckedevrient.android.pushclient.HcePushService
 * (not served by any registry). Plain stand-in: the service that would receive card updates by push
 * has no push channel here; it stops itself once started.
 */
package com.gieseckedevrient.android.pushclient;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HcePushService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
