/*
 * Two static helpers: a tap throttle with one last-accepted timestamp shared by every caller, and
 * a check for whether a package, such as the WEIXIN one, is among the installed packages.
 */
package com.baidu.lbs.commercialism.wxapi;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.baidu.lbs.commercialism.app.DuApp;

import java.util.List;

public class WeixinUtil {

	public static final String TAG = "WeixinUtil";

	public static final String WEIXIN = "com.tencent.mm";
    private static long sLastClickTime = 0L;

    /**
     * Returns true for a tap 1 to 499 ms after the last accepted one and leaves the timestamp
     * alone then; e.g. accepted at 1000, a tap at 1300 is rejected, a tap at 1600 is accepted and
     * becomes the new base.
     */
    public static boolean isFastDoubleClick() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean exceptFlag = 0 < (currentTimeMillis - sLastClickTime) && ((currentTimeMillis - sLastClickTime) < 500);
        if (!exceptFlag) {
            sLastClickTime = currentTimeMillis;
        }
        return exceptFlag;
    }

	public static boolean isInstalled(String packageName) {
		if (TextUtils.isEmpty(packageName)) {
			return false;
		}
		// Scans the full installed list linearly; an empty name, or a null or empty list, yields
		// false.
		PackageManager pm = DuApp.getAppContext().getPackageManager();
		boolean installed = false;
		List<PackageInfo> packList = pm.getInstalledPackages(0);
		if (null == packList || packList.size() <= 0) {
			return false;
		}
		for (int i = 0; i < packList.size(); i++) {
			PackageInfo packInfo = packList.get(i);
			if (packInfo != null) {
				if (!TextUtils.isEmpty(packInfo.packageName)) {
					if (packInfo.packageName.equals(packageName)) {
						installed = true;
						break;
					}
				}
			}
		}
		return installed;
	}

}
