/*
 * Static helpers for share actions: one drops taps that arrive within half a second of the last
 * accepted tap, the other reports whether a package is installed by scanning the application's
 * PackageManager list. The tap timestamp is static, so it is shared by every caller rather than
 * kept per view.
 */
package com.baidu.lbs.services.wxapi;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.baidu.lbs.commercialism.app.DuApp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class WeixinUtil {

    public static  final String TAG = "WeixinUtil";
    /**
     * Time in ms of the last tap that was let through; it starts at 0, so the first call always
     * passes.
     */
    private static long sLastClickTime = 0;
    public static final String WEIXIN = "com.tencent.mm";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 防止快速点击
     *
     * @return true:快速点击，false：不是快速点击
     */
    public static boolean isFastDoubleClick() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 6677, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 6677, new Class[0], Boolean.TYPE)).booleanValue();
        }
        long time = System.currentTimeMillis();
        long timeD = time - sLastClickTime;
        // Example: last accepted tap at 1000 ms, a new tap at 1300 gives 300 and is rejected
        // without moving the stamp; a tap at 1600 gives 600, passes and becomes the new stamp. A
        // gap of zero or less also passes.
        if (0 < timeD && timeD < 500) {
            return true;
        }
        sLastClickTime = time;
        return false;
    }

    public static boolean isInstalled(String packageName) {
        boolean exists = true;
        if (PatchProxy.isSupport(new Object[]{packageName}, null, changeQuickRedirect, true, 6678, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{packageName}, null, changeQuickRedirect, true, 6678, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        } else if (TextUtils.isEmpty(packageName)) {
            return false;
        } else {
            List<PackageInfo> info = DuApp.getAppContext().getPackageManager().getInstalledPackages(0);
            if (info == null || info.size() <= 0) {
                return false;
            }
            for (PackageInfo pn : info) {
                // Entries that are null or have no package name are skipped instead of failing the
                // scan.
                if (pn != null && !TextUtils.isEmpty(pn.packageName) && pn.packageName.equals(packageName)) {
                    return exists;
                }
            }
            return false;
        }
    }
}
