/*
 * Static helpers that read device and app details through Android system services and the package
 * manager, convert bitmaps to and from Base64 PNG text, and test strings, lists and arrays for
 * emptiness. Most getters return an empty string, 0 or false when the Context, a service or a
 * value is null, so callers get a default value instead of a NullPointerException. Password
 * encryption is handed to PassManager and MD5 hashing to MD5Util.
 */
package com.baidu.waimai.pass.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.widget.EditText;

import com.baidu.android.common.util.CommonParam;
import com.baidu.waimai.pass.PassManager;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * 通用 工具类
 *
 */
public class Util {
    /**
     * Bitmap 转换为 string
     *
     * @param bitmap
     * @return
     */
    public static String bitmap2String(final Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on it. The whole compressed
        // image is held in memory before it is Base64-encoded with the DEFAULT flag, which wraps
        // the output into lines.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] appicon = baos.toByteArray();// 转为byte数组
        return Base64.encodeToString(appicon, Base64.DEFAULT);
    }

    /**
     * 获取手机的 ANDROID_ID
     *
     * @param context
     * @return
     */
    public static String getAndroidId(final Context context) {
        String androidId = "";
        if (context == null || context.getContentResolver() == null) {
            return androidId;
        }

        // Settings can return null for ANDROID_ID; that null is mapped to an empty string, so this
        // method never returns null.
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = "";
        }

        return androidId;
    }

    /**
     * 获取签名
     *
     * @param context
     * @return
     */
    public static String getAppSignature(final Context context) {
        String appSign = "";
        if (context == null || context.getPackageManager() == null) {
            return appSign;
        }
        try {
            PackageInfo packInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            // Only the first non-null signature is used, and the result is its hashCode as a
            // decimal string, not a certificate digest. A package with no signatures, or one that
            // is not found, yields an empty string.
            if (packInfo != null && packInfo.signatures != null) {
                for (Signature sig : packInfo.signatures) {
                    if (sig != null) {
                        return String.valueOf(sig.hashCode());
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appSign;
    }

    /**
     * 获取软件版本号
     *
     * @param context
     * @return
     */
    public static int getAppVersionCode(final Context context) {
        int code = 0;
        if (context == null || context.getPackageManager() == null) {
            return code;
        }

        try {
            // Flags 0 is enough because only versionCode is read. Any exception, not only a
            // missing package, leaves the code at 0.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info != null) {
                code = info.versionCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return code;
    }

    /**
     * 获取软件版本名称
     *
     * @param context
     * @return
     */
    public static String getAppVersionName(final Context context) {
        String name = "";
        if (context == null || context.getPackageManager() == null) {
            return name;
        }

        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A null versionName, or any exception during the lookup, leaves the result as an
            // empty string.
            if (info != null && info.versionName != null) {
                name = info.versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return name;
    }

    /**
     * 获取 CUID
     *
     * @param context
     * @return
     */
    public static String getCuid(final Context context) {
        if (null == context)
            return "";
        // The CUID comes from the CommonParam library; only a null Context is guarded here.
        return CommonParam.getCUID(context);
    }

    /**
     * 获取设备型号
     *
     * @return
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 加密函数
     *
     * @param passwd
     * 
     * @return
     */
    public static String getEncrypt(String passwd) {
        // Whether to encrypt is read from PassManager's configuration on every call; when
        // encryption is off, the password is returned unchanged.
        if (PassManager.getInstance().getConfiguration().isEncrypt()) {
            return PassManager.getInstance().getEncrypt(passwd);
        } else {
            return passwd;
        }
    }

    /**
     * 获取手机 IMEI 号
     *
     * @param context
     * @return
     */
    public static String getIMEI(final Context context) {
        String imei = "";
        if (context == null) {
            return imei;
        }

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getDeviceId is called twice, once for the null check and once for the result. A null
        // service or a null id gives an empty string.
        if (tm == null || tm.getDeviceId() == null) {
            return imei;
        }

        return tm.getDeviceId();
    }

    /**
     * 获取MAC地址
     *
     * @param context
     * @return
     */
    public static String getMacAddress(final Context context) {
        String mac = "";
        if (context == null) {
            return mac;
        }

        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wm == null) {
            return mac;
        }

        WifiInfo wiInfo = wm.getConnectionInfo();
        // A missing connection info object or a null MAC address gives an empty string instead of
        // null.
        if (wiInfo == null || wiInfo.getMacAddress() == null) {
            return mac;
        }

        return wiInfo.getMacAddress();
    }

    /**
     * 获取OS版本号
     *
     * @return
     */
    public static String getOsVersion() {
        // For example, SDK level 30 with release "11" gives "30,11".
        return Build.VERSION.SDK_INT + "," + Build.VERSION.RELEASE;
    }

    /**
     * 获取手机屏幕分辨率 例如(1020*720)
     *
     * @param context
     * @return
     */
    public static String getScreen(final Context context) {
        String screen = "";

        if (context == null || context.getResources() == null || context.getResources().getDisplayMetrics() == null) {
            return screen;
        }
        // Height is read first but width comes first in the result; for example, 720 by 1280
        // pixels gives "720*1280".
        final int height = context.getResources().getDisplayMetrics().heightPixels;
        final int width = context.getResources().getDisplayMetrics().widthPixels;
        screen = width + "*" + height;

        return screen;
    }

    /**
     * 获取系统版本
     *
     * @return
     */
    public static String getSystemVersion() {
        // Same as getOsVersion with the model name in front, giving a value of the form
        // "MODEL,30,11".
        return Build.MODEL + "," + Build.VERSION.SDK_INT + "," + Build.VERSION.RELEASE;
    }

    /**
     * BASE64 字符串转换为 Bitmap
     *
     * @param string
     * @return
     */
    public static Bitmap string2Bitmap(final String string) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            // Malformed Base64 makes decode throw, and the catch turns that into a null return.
            // BitmapFactory also returns null for bytes it cannot decode.
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * 查询指定包名的程序是否安装
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isAppInstalled(final Context context, final String packageName) {
        boolean installed = false;
        if (context == null || isEmpty(packageName)) {
            return installed;
        }

        PackageManager pm = context.getPackageManager();
        if (pm == null) {
            return installed;
        }

        try {
            // Only whether NameNotFoundException is thrown decides the result; the returned
            // PackageInfo is discarded.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * A null view, null text or zero-length text counts as empty, while text made only of spaces
     * counts as non-empty.
     */
    public static boolean isEmpty(final EditText txt) {
        return null == txt || null == txt.getText() || null == txt.getText().toString()
                || txt.getText().toString().length() <= 0;
    }

    /**
     * 判断字符串是否为空
     *
     * @param string
     * @return
     */
    public static boolean isEmpty(final String string) {
        // Since length() is never negative, this test is the same as length() == 0, so a string of
        // spaces is not empty.
        if (null == string || string.length() <= 0) {
            return true;
        }
        return false;
    }

    /**
     * 判断List是否为空
     *
     * @param list
     * @return
     */

    public static <T> boolean isEmpty(final List<T> list) {
        if (null == list || list.size() <= 0)
            return true;
        return false;
    }

    /**
     * 判空byte[]
     *
     * @param bytes
     * @return
     */
    public static boolean isEmpty(final byte[] bytes) {
        if (null == bytes || bytes.length <= 0)
            return true;
        return false;
    }

    /**
     * Covers object arrays only; a byte[] goes to the byte[] overload above because primitive
     * arrays cannot bind to T[].
     */
    public static <T> boolean isEmpty(final T[] list) {

        if (null == list || list.length <= 0)
            return true;

        return false;
    }

    /**
     * 判断屏幕是否点亮
     *
     * @param context
     * @return
     */
    public static boolean isScreenOn(final Context context) {
        if (context == null) {
            return false;
        }

        boolean isScreenOn = false;

        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm == null) {
            return false;
        }
        // Returns false both when the screen is off and when no PowerManager is available.
        isScreenOn = pm.isScreenOn();

        return isScreenOn;
    }

    /**
     * 判断服务是否启动
     *
     * @param context
     * @param className
     * @return
     */
    public static boolean isServiceRunning(final Context context, final String className) {
        boolean isRunning = false;
        if (context == null || isEmpty(className)) {
            return isRunning;
        }

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return isRunning;
        }

        // Integer.MAX_VALUE asks for every running service the system will report. Entries that
        // have no service component are skipped in the loop below.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (serviceList == null) {
            return isRunning;
        }

        for (ActivityManager.RunningServiceInfo si : serviceList) {
            if (si == null || si.service == null) {
                continue;
            }

            // The match uses only the class name from the service's ComponentName, so a running
            // service with that class name counts whichever app it belongs to.
            if (className.equals(si.service.getClassName())) {
                isRunning = true;
                break;
            }
        }

        return isRunning;
    }

    /**
     * Delegates to MD5Util; for example, the lower-case MD5 of an empty array is
     * "d41d8cd98f00b204e9800998ecf8427e".
     */
    public static String toMd5(final byte[] data, boolean isUpperCase) {
        return MD5Util.toMd5(data, isUpperCase);
    }

}
