/*
 * Gathers device, network and app facts into one shared instance built from the application
 * context. The private constructor runs init, which reads the Wi-Fi MAC and IP, the IMEI and
 * ANDROID_ID, and the package and label info, then the network state, and keeps each in a field.
 * The plain getters return those values as they stood at that moment. Only getNetworkState,
 * hasConnectivity and isWifiUsed query the active network again on each call, through
 * refreshNetworkState. Many methods first ask PatchProxy.isSupport and, when it agrees, return
 * through accessDispatch and skip their own body.
 */
package com.baidu.lbs.comwmlib;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.List;

public class DeviceInfo {
    /**
     * Shared by every PatchProxy check in this class, both static and instance ones.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = DeviceInfo.class.getName();

    /********************** static class member BEGIN ********************/
    private static DeviceInfo mInstance;
    /**
     * Values held in mNetworkState. NETWORK_NONE also stands for an active network that is neither
     * Wi-Fi nor mobile.
     */
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;

    /**
     * Builds the instance on the first call and returns that same one afterward, so the context
     * passed on later calls is ignored.
     */
    public static DeviceInfo getInstance(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 278,
                new Class[]{Context.class}, DeviceInfo.class)) {
            return (DeviceInfo) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 278,
                    new Class[]{Context.class}, DeviceInfo.class);
        }
        if (mInstance == null) {
            mInstance = new DeviceInfo(context);
        }

        return mInstance;
    }

    /********************** static class member END ********************/

    private Context mContext;
    /**
     * Starts as NETWORK_NONE and is overwritten by every refreshNetworkState run, including the
     * one at the end of init.
     */
    private int mNetworkState = NETWORK_NONE;
    /**
     * IPv4 address packed into an int by WifiInfo. It stays 0 when no connection info was returned
     * at init and is not updated after Wi-Fi changes.
     */
    private int mIpAddress;
    private int mAppVersionCode;

    private String mAppName;
    private String mAppVersionName;
    private String mPkgName;
    private String mMacAddress;
    private String mAndroidId;
    private String mImei;
    /**
     * Filled once in initDeviceId from the IMEI, ANDROID_ID or MAC address, whichever is first
     * non-empty. It can still be null if all three are empty.
     */
    private String mDeviceId;

    private DeviceInfo(Context context) {
        // Only the application context is kept, so passing an Activity does not tie this
        // long-lived instance to that Activity.
        mContext = context.getApplicationContext();
        init();
    }

    public int getNetworkState() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 281, new Class[]{},
                Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 281,
                    new Class[]{}, Integer.TYPE)).intValue();
        }
        // Unlike the other getters, this one re-reads the active network, so the value follows
        // connection changes.
        refreshNetworkState();
        return mNetworkState;
    }

    /**
     * Returns the value read at init time. It is not refreshed with the network state.
     */
    public int getIpAddress() {
        return mIpAddress;
    }

    public String getMacAddress() {
        return mMacAddress;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getAppName() {
        return mAppName;
    }

    public String getAppPkgName() {
        return mPkgName;
    }

    public String getAppVersionName() {
        return mAppVersionName;
    }

    public int getAppVersionCode() {
        return mAppVersionCode;
    }

    public boolean hasConnectivity() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 279, new Class[]{},
                Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 279,
                    new Class[]{}, Boolean.TYPE)).booleanValue();
        }
        refreshNetworkState();
        // Any recognised Wi-Fi or mobile network counts. Other network types fall back to
        // NETWORK_NONE and give false here.
        return (mNetworkState != NETWORK_NONE);
    }

    public boolean isWifiUsed() {

        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 280, new Class[]{},
                Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 280,
                    new Class[]{}, Boolean.TYPE)).booleanValue();
        }
        refreshNetworkState();
        return (mNetworkState == NETWORK_WIFI);
    }

    public String getImei() {
        return mImei;
    }

    public String getInternalFilesDir() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 283, new Class[]{},
                String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 283,
                    new Class[]{}, String.class);
        }
        // getFilesDir can return null. The method then returns an empty string instead of null.
        File file = mContext.getFilesDir();
        String filesDir = "";
        if (file != null) {
            filesDir = file.getAbsolutePath();
        }

        return filesDir;
    }

    public String getExternalFileDir() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 284, new Class[]{},
                String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 284,
                    new Class[]{}, String.class);
        }
        // Gives the primary external storage root, not an app-specific folder. A null result
        // becomes an empty string.
        File file = Environment.getExternalStorageDirectory();
        String filesDir = "";
        if (file != null) {
            filesDir = file.getAbsolutePath();
        }

        return filesDir;
    }

    public String getSysVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * True only when external storage is mounted, writable and has strictly more free bytes than
     * minSdcardSize. For example, a minimum of 1048576 with exactly 1048576 bytes free gives
     * false.
     */
    public boolean isSdcardWriteable(long minSdcardSize) {

        if (PatchProxy.isSupport(new Object[]{new Long(minSdcardSize)}, this, changeQuickRedirect, false,
                285, new Class[]{Long.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(minSdcardSize)}, this,
                    changeQuickRedirect, false, 285, new Class[]{Long.TYPE}, Boolean.TYPE)).booleanValue();
        }
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().canWrite()
                    && Environment.getExternalStorageDirectory().getFreeSpace() > minSdcardSize;
        }
        return false;
    }

    public boolean isRunningForeground() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 282, new Class[]{},
                Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 282,
                    new Class[]{}, Boolean.TYPE)).booleanValue();
        }
        // Compares the package of the top activity in the most recent task with this app's
        // package.
        String packageName = mContext.getPackageName();
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        try {
            // An empty task list makes get(0) throw. That exception, like any other here, is
            // printed and the method returns false.
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            String fgPkgName = taskInfo.get(0).topActivity.getPackageName();
            if (!TextUtils.isEmpty(fgPkgName)) {
                if (fgPkgName.equals(packageName)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 286, new Class[]{},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 286, new Class[]{},
                    Void.TYPE);
        } else {
            // initNetworkInfo must run before initDeviceId, because the device-id fallback chain
            // ends with mMacAddress.
            initNetworkInfo();
            initDeviceId();
            initPkgInfo();
            initAppInfo();
            refreshNetworkState();
        }
    }

    private void initNetworkInfo() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 287, new Class[]{},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 287, new Class[]{},
                    Void.TYPE);
        } else {
            // The MAC and IP are read once here. A null WifiInfo leaves mMacAddress null and
            // mIpAddress 0.
            WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifi.getConnectionInfo();
            if (wifiInfo != null) {
                mMacAddress = wifiInfo.getMacAddress();
                mIpAddress = wifiInfo.getIpAddress();
            }
        }
    }

    private void initDeviceId() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 288, new Class[]{},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 288, new Class[]{},
                    Void.TYPE);
        } else {
            // ANDROID_ID is read from secure settings as the second choice for the device id.
            mAndroidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                try {
                    // Any exception from the telephony call is logged and leaves mImei null, so
                    // the chain below moves on to ANDROID_ID.
                    mImei = tm.getDeviceId();
                } catch (Exception e) {
                    SdLog.d(TAG, e.getLocalizedMessage());
                }
            }

            // set device id
            // 1. imei
            // 2. ANDROID_ID
            // 3. mac address
            if (TextUtils.isEmpty(mDeviceId)) {
                // mDeviceId is still null on the first run, so this check passes. Each later check
                // replaces the value only when the previous source was null or empty.
                mDeviceId = mImei;
            }
            if (TextUtils.isEmpty(mDeviceId)) {
                mDeviceId = mAndroidId;
            }
            if (TextUtils.isEmpty(mDeviceId)) {
                mDeviceId = mMacAddress;
            }
        }
    }

    private void initPkgInfo() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 289, new Class[]{},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 289, new Class[]{},
                    Void.TYPE);
        } else {
            PackageManager pm = mContext.getPackageManager();
            try {
                // The app's own package is looked up. A lookup failure is logged, leaving the
                // version code 0 and the name fields null.
                PackageInfo pkgInfo = pm.getPackageInfo(mContext.getPackageName(), 0);
                if (pkgInfo != null) {
                    mPkgName = pkgInfo.packageName;
                    mAppVersionCode = pkgInfo.versionCode;
                    mAppVersionName = pkgInfo.versionName;
                }
            } catch (Exception e) {
                SdLog.e(TAG, e.getLocalizedMessage());
            }
        }
    }

    private void initAppInfo() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 290, new Class[]{},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 290, new Class[]{},
                    Void.TYPE);
        } else {
            PackageManager pm = mContext.getPackageManager();
            try {
                ApplicationInfo appInfo = pm.getApplicationInfo(mContext.getPackageName(),
                        0);
                // The label is cast to String. Any failure, including in the cast, is printed and
                // leaves mAppName null.
                mAppName = (String) pm.getApplicationLabel(appInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void refreshNetworkState() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 291, new Class[]{},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 291, new Class[]{},
                    Void.TYPE);
        } else {
            // Resetting first means that no active network, or an unlisted type, reports
            // NETWORK_NONE rather than the previous state.
            mNetworkState = NETWORK_NONE;
            ConnectivityManager connectMgr = (ConnectivityManager) mContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = connectMgr.getActiveNetworkInfo();
            if (netInfo != null) {
                // Only TYPE_WIFI and TYPE_MOBILE are mapped. Any other type keeps the reset value.
                switch (netInfo.getType()) {
                    case ConnectivityManager.TYPE_WIFI:
                        mNetworkState = NETWORK_WIFI;
                        break;
                    case ConnectivityManager.TYPE_MOBILE:
                        mNetworkState = NETWORK_MOBILE;
                        break;
                }
            }
        }
    }
}
