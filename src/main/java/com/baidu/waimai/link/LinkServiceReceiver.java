/*
 * Restarts the link service on system broadcasts, and unbinds when a bound package is fully
 * uninstalled. Boot, restored connectivity, media mounted, user present and power connect or
 * disconnect call LinkManager.autoStart. An uninstall that passes isPackageRemoved calls
 * LinkManager.stop with the package name. Any other broadcast also falls through to autoStart.
 */
package com.baidu.waimai.link;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.baidu.waimai.link.cache.RecordCache;
import com.baidu.waimai.link.util.LogUtil;

public class LinkServiceReceiver extends BroadcastReceiver {

    private static final String TAG = "LinkServiceReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {  // Normally, it is not necessary.
            return;
        }
        if (isBootCompleted(intent) || isConnectivityRecovered(intent)
                || isMediaMounted(intent) || isUserPresent(intent)
                || isPowerStateChanged(intent)) {
            LinkManager.autoStart(context);
            // The same message is logged for all five triggers, whichever one fired.
            LogUtil.info(TAG, "onReceive", 0, "ACTION_BOOT_COMPLETED", "channel");
        } else if (isPackageRemoved(context, intent)) {
            // The scheme-specific part of a package: URI is the package name; for example,
            // package:a.b gives a.b.
            LinkManager.stop(context, intent.getData().getSchemeSpecificPart());
            LogUtil.info(TAG, "onReceive", 0, "ACTION_PACKAGE_REMOVED", "channel");
        } else {
            // Removals that fail the uninstall checks, such as a replacing update, also end up
            // restarting the service.
            LinkManager.autoStart(context);
        }
    }

    /**
     * 开机自启动
     */
    private static boolean isBootCompleted(Intent intent) {
        return Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction());
    }

    /* 网络恢复 */
    private static boolean isConnectivityRecovered(Intent intent) {
        // The no-connectivity extra defaults to true, so a broadcast without it doesn't count as
        // recovered.
        return intent != null
                && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())
                && !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true);
    }

    /*插入sd卡*/
    private static boolean isMediaMounted(Intent intent) {
        return Intent.ACTION_MEDIA_MOUNTED.equals(intent.getAction());
    }

    /*解锁屏幕*/
    private static boolean isUserPresent(Intent intent) {
        return Intent.ACTION_USER_PRESENT.equals(intent.getAction());
    }

    /*卸载app*/
    private static boolean isPackageRemoved(Context context, Intent intent) {
        // Only a full uninstall counts: data removed, not replacing (a missing extra counts as not
        // replacing), and a package RecordCache has recorded as bound.
        return intent != null
                && Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())
                && intent.getBooleanExtra(Intent.EXTRA_DATA_REMOVED, false)
                && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)
                && intent.getData() != null
                && intent.getData().getSchemeSpecificPart() != null
                && context != null
                && context.getApplicationContext() != null
                && (new RecordCache(context.getApplicationContext()))
                .isAppBind(intent.getData().getSchemeSpecificPart());
    }

    private static boolean isPowerStateChanged(Intent intent) {
        // Both plugging in and unplugging count.
        return Intent.ACTION_POWER_CONNECTED.equals(intent.getAction())
                || Intent.ACTION_POWER_DISCONNECTED.equals(intent.getAction());
    }
}
