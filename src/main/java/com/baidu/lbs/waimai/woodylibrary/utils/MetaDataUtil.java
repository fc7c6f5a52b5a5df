/*
 * Supplies the app id, CUID, custom key, upload host and port, version name, screen size and
 * device build info, mostly from the manifest meta-data of the context returned by
 * WoodyConfig.getWoodyContext(). Most getters first ask PatchProxy whether changeQuickRedirect
 * handles the call and, if so, return its result. Otherwise a getter returns its cached static
 * field when that is already set, and if not, loads the value through the context and stores it.
 * When no context is set, these getters return "" or 0 without caching, so the context must be set
 * up before values are loaded.
 */
package com.baidu.lbs.waimai.woodylibrary.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.baidu.android.common.util.CommonParam;
import com.baidu.lbs.waimai.woodylibrary.WoodyConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 基本参数初始化
 *
 */
public final class MetaDataUtil {

    /**
     * PatchProxy.isSupport checks this at the start of each guarded method, and when it reports
     * support, PatchProxy.accessDispatch supplies the return value and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cache fields start empty, a getter fills its field on the first call made while a context
     * exists, and returns the stored value on later calls.
     */
    private static String mAppId = "";
    private static String mCuiId = "";
    private static String mCustomKey = "";
    private static String mAppVersionName = "";
    public static String mCustomValue = "";
    // upload host and port
    public static String UPLOADHOST = "";
    /**
     * Zero means not loaded, so getUploadPort reads the manifest again as long as this is still 0.
     */
    public static int UPLOADPORT = 0;

    /**
     * Only static members, and the private constructor prevents instances.
     */
    private MetaDataUtil() {
    }

    public static String getAppId() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 250, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 250, new Class[0], String.class);
        } else if (!TextUtils.isEmpty(mAppId)) {
            return mAppId;
        } else if (WoodyConfig.getWoodyContext() != null) {
            // The int meta-data is stored as text. A missing package info or bundle gives "-1",
            // and a bundle without the key gives "0". Both are non-empty, so they are cached and
            // returned on later calls.
            try {
                mAppId = String.valueOf(getMetaDataInt(WoodyConfig.getWoodyContext(),
                        "com.baidu.waimai.woody.appid"));
            } catch (Exception e) {

            }
        } else {
            // Nothing is cached here, so a call made after the context is set still loads the
            // value.
            return "";
        }
        return mAppId;
    }

    public static String getCuid() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 251, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 251, new Class[0], String.class);
        } else if (!TextUtils.isEmpty(mCuiId)) {
            return mCuiId;
        } else if (WoodyConfig.getWoodyContext() != null) {
            // A null or empty CUID fails the isEmpty check on the next call, which triggers a new
            // lookup.
            mCuiId = CommonParam.getCUID(WoodyConfig.getWoodyContext());
        } else {
            return "";
        }
        return mCuiId;
    }

    public static String getCustomIdKey() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 252, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 252, new Class[0], String.class);
        } else if (!TextUtils.isEmpty(mCustomKey)) {
            return mCustomKey;
        } else if (WoodyConfig.getWoodyContext() != null) {
            // A missing key or bundle yields null, and TextUtils.isEmpty treats null as empty, so
            // the lookup repeats on each call until a value is found.
            mCustomKey = getMetaDataString(WoodyConfig.getWoodyContext(),
                    "com.baidu.waimai.woody.custom.key");
        } else {
            return "";
        }
        return mCustomKey;
    }

    /**
     * Returns -1 when the package info cannot be read or has no meta-data bundle. When the bundle
     * exists but lacks the key, Bundle.getInt gives its default of 0.
     */
    private static int getMetaDataInt(Context context, String metaDataName) {
        if (PatchProxy.isSupport(new Object[]{context, metaDataName}, null, changeQuickRedirect, true, 256, new Class[]{Context.class, String.class}, int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{context, metaDataName}, null, changeQuickRedirect, true, 256, new Class[]{Context.class, String.class}, int.class);
        }
        ApplicationInfo appi;
        int value = -1;
        try {
            appi = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            appi = null;
        } catch (Exception e) {
            e.printStackTrace();
            appi = null;
        }
        if (appi != null && appi.metaData != null) {
            value = appi.metaData.getInt(metaDataName);
        }
        return value;
    }

    /**
     * Same lookup as getMetaDataInt, but it falls back to null. Bundle.getString also returns null
     * for a missing key or a value that is not a String.
     */
    private static String getMetaDataString(Context context, String metaDataName) {
        if (PatchProxy.isSupport(new Object[]{context, metaDataName}, null, changeQuickRedirect, true, 257, new Class[]{Context.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, metaDataName}, null, changeQuickRedirect, true, 257, new Class[]{Context.class, String.class}, String.class);
        }
        ApplicationInfo appi;
        String value = null;
        try {
            appi = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            appi = null;
        } catch (Exception e) {
            e.printStackTrace();
            appi = null;
        }
        if (appi != null && appi.metaData != null) {
            value = appi.metaData.getString(metaDataName);
        }
        return value;
    }

    /**
     * Joins pixel width and height with "*", for example 1080*1920, and returns "" when no context
     * is set or the lookup throws.
     */
    public static String getScreen() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 258, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 258, new Class[0], String.class);
        }
        try {
            if (WoodyConfig.getWoodyContext() != null) {
                return getScreenWidth(WoodyConfig.getWoodyContext()) + "*"
                        + getScreenHeight(WoodyConfig.getWoodyContext());
            }
        } catch (Exception e) {
        }

        return "";
    }

    public static int getScreenHeight(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 260, new Class[]{Context.class}, int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 260, new Class[]{Context.class}, int.class);
        }
        // Stays 0 if reading the display metrics fails. getScreenWidth follows the same rule for
        // width.
        int size = 0;
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            size = dm.heightPixels;
        } catch (Exception e) {
        }
        return size;
    }

    public static int getScreenWidth(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 259, new Class[]{Context.class}, int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 259, new Class[]{Context.class}, int.class);
        }
        int size = 0;
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            size = dm.widthPixels;
        } catch (Exception e) {
        }
        return size;
    }

    /**
     * Reads Build directly with no PatchProxy check or caching. getSystemVersion is the same.
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getUploadHost() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 253, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 253, new Class[0], String.class);
        } else if (!TextUtils.isEmpty(UPLOADHOST)) {
            return UPLOADHOST;
        } else if (WoodyConfig.getWoodyContext() != null) {
            UPLOADHOST = getMetaDataString(WoodyConfig.getWoodyContext(),
                    "com.baidu.waimai.woody.upload.host");
        } else {
            return "";
        }
        return UPLOADHOST;
    }

    public static int getUploadPort() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 254, new Class[0], int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 254, new Class[0], int.class);
        } else if (UPLOADPORT != 0) {
            return UPLOADPORT;
        } else if (WoodyConfig.getWoodyContext() != null) {
            // A -1 from a failed package lookup is non-zero, so it is cached and returned from
            // then on. A 0 from a missing key leads to a fresh lookup on the next call.
            UPLOADPORT = getMetaDataInt(WoodyConfig.getWoodyContext(),
                    "com.baidu.waimai.woody.upload.port");
        } else {
            return 0;
        }
        return UPLOADPORT;
    }

    public static String getVersionName() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 255, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 255, new Class[0], String.class);
        } else if (!TextUtils.isEmpty(mAppVersionName)) {
            return mAppVersionName;
        } else {
            try {
                if (WoodyConfig.getWoodyContext() != null) {
                    // The version name read here is cached and returned as is. If it is null or
                    // empty, the next call reads it again.
                    mAppVersionName = WoodyConfig.getWoodyContext().getApplicationContext()
                            .getPackageManager()
                            .getPackageInfo(WoodyConfig.getWoodyContext().getPackageName(), 0x4000).versionName;
                    return mAppVersionName;
                }
            } catch (Exception e) {
            }
        }
        // Reached when no context is set or the package lookup throws, and nothing is cached.
        return "";
    }

}
