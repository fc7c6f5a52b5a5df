/*
 * Provides static helpers for emptiness checks and for reading device, app and screen details
 * through Android services and the package manager. Most Context-based helpers test the context
 * and the manager they fetch for null and fall back to "", 0 or false instead of throwing. The
 * isEmpty overloads treat null and zero length alike, and isEmpty(String) also guards the service
 * and package name arguments here.
 */
package com.baidu.waimai.link.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import com.baidu.android.common.util.CommonParam;

import java.util.List;

/**
 * 其他工具类，公用工具。
 *
 */
public final class Util {
    private Util() {
    }


    public static boolean isEmpty(final String str) {
        return str == null || str.length() <= 0;
    }

    public static boolean isEmpty(final EditText editText) {
        // Null text, a null string and zero length all count as empty; whitespace-only input such
        // as " " does not.
        return editText == null || editText.getText() == null || editText.getText().toString() == null
                || editText.getText().toString().length() <= 0;
    }

    public static boolean isEmpty(final byte[] nums) {
        return nums == null || nums.length <= 0;
    }

    public static <T> boolean isEmpty(final T[] objs) {
        return (objs == null || objs.length <= 0);
    }

    public static <T> boolean isEmpty(final List<T> list) {
        return (list == null || list.size() <= 0);
    }

    /**
     * 获取 AndroidId
     *
     * @param context
     * @return android_id，发生异常等情况返回 ""
     */
    public static String getAndroidId(final Context context) {
        // Returns "" when the context or its resolver is null, and also when the settings lookup
        // itself returns null.
        final String androidId = (context != null && context.getContentResolver() != null)
                ? Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) : "";
        return androidId == null ? "" : androidId;
    }

    /**
     * 获取 cuid
     *
     * @param context
     * @return
     */
    public static String getCuid(final Context context) {
        // Only a null context is handled here; for any other context the value comes straight from
        // the external CUID helper, unchecked.
        return context == null ? "" : CommonParam.getCUID(context);
    }

    /**
     * 系统版本：Build.MODEL + "," + Build.VERSION.SDK_INT + "," + Build.VERSION.RELEASE；
     *
     * @return
     */
    public static String getSystemVersion() {
        // Comma-joined, e.g. model "X", SDK 28 and release "9" give "X,28,9".
        return Build.MODEL + "," + Build.VERSION.SDK_INT + "," + Build.VERSION.RELEASE;
    }

    /**
     * 系统版本： Build.VERSION.SDK_INT + "," + Build.VERSION.RELEASE;
     *
     * @return
     */
    public static String getOsVersion() {
        return Build.VERSION.SDK_INT + "," + Build.VERSION.RELEASE;
    }

    /**
     * 获取手机型号
     *
     * @return
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 屏幕尺寸：width*height 像素
     *
     * @param context activity
     * @return
     */
    public static String getScreen(final Context context) {
        // Width and height in pixels joined by '*', e.g. "1080*1920"; "" when the context,
        // resources or display metrics are missing.
        return (context == null || context.getResources() == null
                || context.getResources().getDisplayMetrics() == null) ? "" : context.getResources()
                .getDisplayMetrics().widthPixels
                + "*"
                + context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取MAC地址
     *
     * @param context
     * @return MAC地址，只是wifi的MAC地址，获取不到时返回 ""
     */
    public static String getMacAddress(final Context context) {
        if (context != null) {
            final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                final WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // Only the Wi-Fi interface is consulted; "" when the manager, the connection info
                // or the address is missing.
                return wifiInfo != null && wifiInfo.getMacAddress() != null ? wifiInfo.getMacAddress() : "";
            }
        }
        return "";
    }

    /**
     * 获取IMEI，通过 TelephonyManager#getDeviceId 获取，获取不到时返回 ""
     *
     * @param context
     * @return imei
     */
    public static String getIMEI(final Context context) {
        if (context == null) {
            return "";
        }

        final TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getDeviceId is called twice, once for the null check and once for the value; "" without
        // a TelephonyManager or id.
        return (tel == null || tel.getDeviceId() == null) ? "" : tel.getDeviceId();
    }

    /**
     * 判断某一个服务是否启动，根据service的className是否相等来判断
     *
     * @param context
     * @param serviceName 要检测的服务
     * @return true:启动 false:没有启动
     */
    public static boolean isServiceRunning(final Context context, final String serviceName) {
        if ((context == null) || isEmpty(serviceName)) {
            return false;
        }

        boolean running = false;
        final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            // Integer.MAX_VALUE requests every running service so no limit cuts the match short;
            // serviceName must equal the service's full class name exactly.
            final List<ActivityManager.RunningServiceInfo> serviceList = am.getRunningServices(Integer.MAX_VALUE);
            if (serviceList != null) {
                for (final ActivityManager.RunningServiceInfo service : serviceList) {
                    if (service == null || service.service == null) {
                        continue;
                    }
                    if (serviceName.equals(service.service.getClassName())) {
                        running = true;
                        break;
                    }
                }
            }
        }
        return running;
    }

    /**
     * 判断屏幕是否亮屏
     *
     * @param context
     * @return
     */
    public static boolean isScreenOn(final Context context) {
        if (context == null) {
            return false;
        }

        final PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // False without a context or PowerManager; otherwise whatever PowerManager.isScreenOn
        // reports.
        return (pm == null) ? false : pm.isScreenOn();
    }

    /**
     * 验证应用是否安装
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isAppInstalled(final Context context, final String packageName) {
        if (context == null || isEmpty(packageName)) {
            return false;
        }

        boolean ret = false;
        final PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
            try {
                // A successful lookup alone means installed; NameNotFoundException leaves ret
                // false.
                packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                ret = true;
            } catch (final PackageManager.NameNotFoundException e) {
                // 未安装
            }
        }
        return ret;
    }

    /**
     * 获取app版本名
     *
     * @param context
     * @return 异常返回 ""
     */
    public static String getAppVersionName(final Context context) {
        if (context == null || context.getPackageManager() == null) {
            return "";
        }
        try {
            // Any exception from the lookup is printed and "" is returned, as it is for a null
            // versionName.
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null && packageInfo.versionName != null) {
                return packageInfo.versionName;
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取app版本号
     *
     * @param context
     * @return 异常返回 0
     */
    public static int getAppVersionCode(final Context context) {
        if (context == null || context.getPackageManager() == null) {
            return 0;
        }
        try {
            // Any exception from the lookup is printed and 0 is returned, so 0 also stands for
            // failure.
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
                return packageInfo.versionCode;
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * 获取App签名的 hashCode 值
     * @param context
     * @return
     */
    public static String getAppSignature(final Context context) {
        if (context == null || context.getPackageManager() == null) {
            return "";
        }

        try {
            final PackageManager pckMan = context.getPackageManager();
            final PackageInfo packageInfo = pckMan.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);//获取包含签名信息的内容

            if (packageInfo == null) {
                return "";
            }
            final Signature[] signs = packageInfo.signatures;
            if (signs == null) {
                return "";
            }
            // Returns the hashCode of the first non-null signature as a decimal string; "" when
            // the info, the array or a non-null entry is missing. Only NameNotFoundException is
            // caught here.
            for (final Signature sig : signs) {
                if (sig == null) {
                    continue;
                }
                return String.valueOf(sig.hashCode());
            }
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
