/*
 * Puts this service in the foreground as soon as it is created, posting a notification that opens
 * HomeActivity in a new task when tapped. onStartCommand returns START_STICKY, so the system may
 * recreate the service after killing it, and onCreate then runs again and restores the foreground
 * state. onDestroy removes that state along with its notification. Binding is not supported.
 */
package com.baidu.lbs.keepalive_service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.baidu.lbs.commercialism.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 提高进程优先级 前台优先级
 */
public class StrongService1 extends Service {
    private static final String TAG = "StrongService1";
    /**
     * Used by every guarded method in this class: when PatchProxy.isSupport accepts it for a
     * method id, accessDispatch runs in place of that method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public StrongService1() {
    }

    @Override
    public void onCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5159, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5159, new Class[0], Void.TYPE);
        } else {
            startForeground();
        }
    }

    /**
     * Builds the notification that foreground status requires, with ticker, title and text taken
     * from string resources. Id 100 identifies it, so the stopForeground(true) call in onDestroy
     * clears this same notification.
     */
    private void startForeground() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5161, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5161, new Class[0], Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        // The activity is started from a service context, which has no task of its own, so
        // NEW_TASK is needed for the launch.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClassName(this, "com.baidu.lbs.commercialism.HomeActivity");
        intent.setData(Uri.parse(""));
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setContentIntent(contentIntent);
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setTicker(getResources().getString(R.string.keepalive_ticker));
        builder.setContentTitle(getResources().getString(R.string.keepalive_title));
        builder.setContentText(getResources().getString(R.string.keepalive_text));
        startForeground(100, builder.build());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is ignored because all the work happens in onCreate.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5160, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5160, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        stopForeground(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
