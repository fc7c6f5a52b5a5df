/*
 * Resolves where the app keeps its files. Each getter appends one fixed relative path to a base
 * directory: the external file directory when external storage is mounted, writable and has more
 * than 10 MiB free, otherwise the internal files directory. isSdcardWriteable makes that choice,
 * and every getter calls it again on each call, so results are not cached. The same getter can
 * return a different root after storage is removed or fills up. Every method first lets the Robust
 * patch hook changeQuickRedirect answer in its place through PatchProxy, and base directories come
 * from DeviceInfo via DuApp's application context.
 */
package com.baidu.lbs.commercialism.app;

import android.os.Environment;

import com.baidu.lbs.comwmlib.DeviceInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public class AppEnv {
    /**
     * 10 * 1024 * 1024 = 10485760 bytes, that is 10 MiB.
     */
    public static final int BASE_FREE_STORAGE_SIZE = 10 * 1024 * 1024;
    /**
     * Each relative directory starts with a slash so it can be appended straight to a base
     * directory string without adding a separator; for example, a base of /x with FILE_PATH_CACHE
     * gives /x/Baidu/waimai/Cache.
     */
    public static final String FILE_PATH_NETDIAGNOSE = "/Baidu/waimai/netdiagnose";
    public static final String FILE_PATH_CACHE = "/Baidu/waimai/Cache";
    public static final String FILE_PATH_IMG_CAMERA = "/Baidu/waimai/camera";
    public static final String FILE_PATH_QR_CODE = "/Baidu/waimai/qrcode";
    public static final String FILE_PATH_NETTRAFFIC_PROTOSTAT = "/Baidu/waimai/nettrafficprotostat";
    public static final String FILE_PATH_STAT = "/Baidu/waimai/stat";
    public static final String FILE_PATH_PROTOSTAT = "/Baidu/waimai/protostat";
    public static final String FILE_PATH_UPDATE = "/Baidu/waimai/update";
    public static final String FILE_PATH_BUGFIX = "/Baidu/waimai/bugfix";

    /**
     * File names also start with a slash, so getCacheFileDir() + FILE_NAME_SHOP_INFO yields
     * <base>/Baidu/waimai/Cache/shop_info.cache. FILE_NAME_PATCH_NO_FORM is FILE_NAME_PATCH
     * without the .jar extension.
     */
    public static final String FILE_NAME_PATCH = "/patch.jar";
    public static final String FILE_NAME_HIS_ORDER = "/his_order.cache";
    public static final String FILE_NAME_VCODE_INFO = "/vcode_info.cache";
    public static final String FILE_NAME_SHOP_INFO = "/shop_info.cache";
    public static final String FILE_NAME_DISH_CAMERA = "/dish.jpg";
    public static final String FILE_NAME_ORDER_STATISTIC = "/order_statistic.cache";
    public static final String FILE_NAME_XDZG = "/xdzg.apk";
    public static final String FILE_NAME_EBSJ = "/ebsj.apk";
    public static final String FILE_NAME_PATCH_NO_FORM = "/patch";

    /**
     * Zero-pads an integer to at least two digits: 5 gives "05", 12 gives "12", and 123 stays
     * "123".
     */
    public static final String FORMATE_TEXT = "%02d";

    /**
     * This Robust hook is checked at the top of every method. When PatchProxy.isSupport reports a
     * patch for the call, the method returns what accessDispatch yields and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    //判断sdcard是否可写且剩余空间足够
    public static boolean isSdcardWriteable() {
        // No arguments and a null target are passed because the method is static and takes none.
        // The ids 1125 to 1134 each appear in exactly one method of this class, so a new method
        // needs its own id.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 1125, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], (Object) null, changeQuickRedirect, true, 1125, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Only the exact state "mounted" passes; read-only or removed media fall through to false.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            if (sdcardDir != null) {
                // Write permission and free space must both hold. getFreeSpace counts bytes and
                // the comparison is strict, so exactly 10485760 bytes, the same value as
                // BASE_FREE_STORAGE_SIZE, returns false.
                return sdcardDir.canWrite() && sdcardDir.getFreeSpace() > 10485760;
            }
            return false;
        }
        return false;
    }

    public static String getNetDiagnoseFileDir() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 1129, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], (Object) null, changeQuickRedirect, true, 1129, new Class[0], String.class);
        }
        // If the storage check passes, the path is the external file directory plus
        // /Baidu/waimai/netdiagnose; otherwise it is the internal files directory plus the same
        // suffix. The same pattern holds for every getter below.
        if (isSdcardWriteable()) {
            return DeviceInfo.getInstance(DuApp.getAppContext()).getExternalFileDir() + FILE_PATH_NETDIAGNOSE;
        }
        return DeviceInfo.getInstance(DuApp.getAppContext()).getInternalFilesDir() + FILE_PATH_NETDIAGNOSE;
    }

    public static String getImgCameraFileDir() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 1133, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], (Object) null, changeQuickRedirect, true, 1133, new Class[0], String.class);
        }
        if (isSdcardWriteable()) {
            return DeviceInfo.getInstance(DuApp.getAppContext()).getExternalFileDir() + FILE_PATH_IMG_CAMERA;
        }
        return DeviceInfo.getInstance(DuApp.getAppContext()).getInternalFilesDir() + FILE_PATH_IMG_CAMERA;
    }

    public static String getCacheFileDir() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 1132, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], (Object) null, changeQuickRedirect, true, 1132, new Class[0], String.class);
        }
        if (isSdcardWriteable()) {
            return DeviceInfo.getInstance(DuApp.getAppContext()).getExternalFileDir() + FILE_PATH_CACHE;
        }
        return DeviceInfo.getInstance(DuApp.getAppContext()).getInternalFilesDir() + FILE_PATH_CACHE;
    }

    /**
     * This getter returns the qrcode directory, FILE_PATH_QR_CODE, under the chosen base.
     */
    public static String getWXSharedDir() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 1134, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], (Object) null, changeQuickRedirect, true, 1134, new Class[0], String.class);
        }
        if (isSdcardWriteable()) {
            return DeviceInfo.getInstance(DuApp.getAppContext()).getExternalFileDir() + FILE_PATH_QR_CODE;
        }
        return DeviceInfo.getInstance(DuApp.getAppContext()).getInternalFilesDir() + FILE_PATH_QR_CODE;
    }

    public static String getNetTrafficStatFileDir() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 1128, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], (Object) null, changeQuickRedirect, true, 1128, new Class[0], String.class);
        }
        if (isSdcardWriteable()) {
            return DeviceInfo.getInstance(DuApp.getAppContext()).getExternalFileDir() + FILE_PATH_NETTRAFFIC_PROTOSTAT;
        }
        return DeviceInfo.getInstance(DuApp.getAppContext()).getInternalFilesDir() + FILE_PATH_NETTRAFFIC_PROTOSTAT;
    }

    public static String getStatFileDir() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 1126, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], (Object) null, changeQuickRedirect, true, 1126, new Class[0], String.class);
        }
        if (isSdcardWriteable()) {
            return DeviceInfo.getInstance(DuApp.getAppContext()).getExternalFileDir() + FILE_PATH_STAT;
        }
        return DeviceInfo.getInstance(DuApp.getAppContext()).getInternalFilesDir() + FILE_PATH_STAT;
    }

    public static String getProtobufStatFileDir() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 1127, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], (Object) null, changeQuickRedirect, true, 1127, new Class[0], String.class);
        }
        if (isSdcardWriteable()) {
            return DeviceInfo.getInstance(DuApp.getAppContext()).getExternalFileDir() + FILE_PATH_PROTOSTAT;
        }
        return DeviceInfo.getInstance(DuApp.getAppContext()).getInternalFilesDir() + FILE_PATH_PROTOSTAT;
    }

    public static String getUpdateFileDir() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 1131, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], (Object) null, changeQuickRedirect, true, 1131, new Class[0], String.class);
        }
        if (isSdcardWriteable()) {
            return DeviceInfo.getInstance(DuApp.getAppContext()).getExternalFileDir() + FILE_PATH_UPDATE;
        }
        return DeviceInfo.getInstance(DuApp.getAppContext()).getInternalFilesDir() + FILE_PATH_UPDATE;
    }

    /**
     * Patch files named by FILE_NAME_PATCH or FILE_NAME_PATCH_NO_FORM join this directory by plain
     * concatenation, as their leading slash allows.
     */
    public static String getBugfixDir() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 1130, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], (Object) null, changeQuickRedirect, true, 1130, new Class[0], String.class);
        }
        if (isSdcardWriteable()) {
            return DeviceInfo.getInstance(DuApp.getAppContext()).getExternalFileDir() + FILE_PATH_BUGFIX;
        }
        return DeviceInfo.getInstance(DuApp.getAppContext()).getInternalFilesDir() + FILE_PATH_BUGFIX;
    }

}
