/*
 * A started service that keeps sending HostService's bind-device start intent. It sends it for
 * each start command whose action isn't host_command, and again when it is destroyed. It returns
 * START_STICKY so the system recreates it after a kill, and it refuses binding.
 */
package com.baidu.waimai.link;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.baidu.waimai.link.util.LogUtil;

public class GuardService extends Service{

    private static final String TAG = "GuardService";

    public static final String FROMHOSTCOMMAND = "host_command";

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.info(TAG, "onCreate", 0,
                "service: " + this + ", application: " + getApplication() + ", appContext: " + getApplicationContext(),
                "channel");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // A non-null intent with an empty action, or any action other than host_command,
            // triggers bindHost. A null intent, as a sticky restart delivers, does nothing.
            // Exceptions are swallowed so that the sticky result is still returned.
            if (intent != null
                    && (TextUtils.isEmpty(intent.getAction())
                    || !FROMHOSTCOMMAND.equals(intent.getAction()))) {
                bindHost();
            }
        } catch (Exception e) {
        }

        return Service.START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.info(TAG, "onBind");
        // Returning null means no client can bind.
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtil.info(TAG, "onUnbind");
        return false;
    }

    @Override
    public void onDestroy() {
        LogUtil.info(TAG, "onDestroy");
        // Starts the host again before the service is torn down.
        bindHost();
        super.onDestroy();
    }

    private void bindHost() {
        // Uses LinkManager's shared intent, so the extras match an ordinary bind-device start.
        startService(LinkManager.createStartIntent(getApplicationContext()));
        LogUtil.info(TAG, "bindHost");
    }
}
