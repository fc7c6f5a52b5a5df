/*
 * Keeps process-wide paths and update flags for the navigation SDK's downloaded resources and
 * native libraries. init must run first. It derives the curRes, newRes and bakRes private app
 * directories, an optional external-storage folder and CPU-specific library folders, creates them,
 * and then loads the three flags from the NaviPreferences store. Each flag mirrors a key in that
 * store, and each setter updates the static field and commits the key at once. All state is
 * static, so every caller in the process shares one copy. unInit drops only the preference handles
 * and leaves the paths and flags in place.
 */
package com.baidu.navisdk.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PackageUtil {
    private static SharedPreferences sPreferences = null;
    private static SharedPreferences.Editor editor = null;
    private static String curResPath = null;
    private static String newResPath = null;
    private static String bakResPath = null;
    private static String SDCardResPath = null;
    private static boolean curResFlag = false;
    private static boolean bakResFlag = false;
    private static boolean newResFlag = false;
    private static List<String> supportCPUType = null;
    private static String currentCPUType = null;
    private static String currentCPUTypeBak = null;
    private static Context mContext = null;
    private static String nativeSoPath = null;
    private static String nativeSoPathBak = null;

    /**
     * Creates the directory along with any missing parents. A null path is ignored, which is how
     * an absent SD card folder gets skipped.
     */
    private static void createFileDirectory(String path) {
        if (path != null) {
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
    }

    public static boolean getBakResFlag() {
        return bakResFlag;
    }

    public static String getBakResPath() {
        return bakResPath;
    }

    public static boolean getCurResFlag() {
        return curResFlag;
    }

    public static String getCurResPath() {
        return curResPath;
    }

    public static String getCurrentCPUType() {
        return currentCPUType;
    }

    public static String getCurrentCPUTypeBak() {
        return currentCPUTypeBak;
    }

    /**
     * On first run the flags are seeded: curResFlag is true only when curRes already holds both a
     * .png and a .jar file, and the other two start false. The check reads curResPath, so init
     * must set the paths before calling this.
     */
    private static void getDataFromPreferences(Context context) {
        if (context != null) {
            sPreferences = context.getSharedPreferences("NaviPreferences", Context.MODE_PRIVATE);
            editor = context.getSharedPreferences("NaviPreferences", Context.MODE_PRIVATE).edit();
            if (!sPreferences.contains("curResFlag") || !sPreferences.contains("bakResFlag") || !sPreferences.contains("bakResFlag")) {
                if (hasDataAtCurSource()) {
                    editor.putBoolean("curResFlag", true);
                } else {
                    editor.putBoolean("curResFlag", false);
                }
                editor.putBoolean("bakResFlag", false);
                editor.putBoolean("newResFlag", false);
            }
            curResFlag = sPreferences.getBoolean("curResFlag", false);
            bakResFlag = sPreferences.getBoolean("bakResFlag", false);
            newResFlag = sPreferences.getBoolean("newResFlag", false);
            // commit writes any seeded keys to the store synchronously.
            editor.commit();
        }
    }

    public static String getNativeSoPath() {
        return nativeSoPath;
    }

    public static String getNativeSoPathBak() {
        return nativeSoPathBak;
    }

    public static boolean getNewResFlag() {
        return newResFlag;
    }

    public static String getNewResPath() {
        return newResPath;
    }

    public static String getSDCardResPath() {
        return SDCardResPath;
    }

    /**
     * Returns the external storage root only when its state is mounted, and null otherwise. A null
     * result makes init leave SDCardResPath null.
     */
    public static String getSdcardDir() {
        return Environment.getExternalStorageState().equalsIgnoreCase("mounted") ? Environment.getExternalStorageDirectory().toString() : null;
    }

    /**
     * Scans only the top level of curRes and ignores subdirectories. A missing or unreadable
     * directory makes listFiles return null, so the result is false.
     */
    private static boolean hasDataAtCurSource() {
        boolean flagJar = false;
        boolean flagRes = false;
        boolean result = false;
        File f = new File(curResPath);
        File[] curFiles = f.listFiles();
        if (curFiles != null) {
            for (int i = 0; i < curFiles.length; i++) {
                if (curFiles[i].isFile()) {
                    if (curFiles[i].getName().endsWith(".png")) {
                        flagRes = true;
                    } else if (curFiles[i].getName().endsWith(".jar")) {
                        flagJar = true;
                    }
                }
            }
            if (flagJar && flagRes) {
                result = true;
            }
        }
        return result;
    }

    public static void init(Context context) {
        if (context != null) {
            mContext = context;
            curResPath = context.getDir("curRes", 0).getAbsolutePath();
            newResPath = context.getDir("newRes", 0).getAbsolutePath();
            bakResPath = context.getDir("bakRes", 0).getAbsolutePath();
            String sdcardDir = getSdcardDir();
            // Example: with storage mounted at /storage/emulated/0, this gives
            // /storage/emulated/0/baidunavisdk/rar.
            SDCardResPath = sdcardDir != null ? sdcardDir + "/baidunavisdk/rar" : null;
            initSoPath(context);
            initAllDirectory();
            getDataFromPreferences(context);
        }
    }

    private static void initAllDirectory() {
        createFileDirectory(curResPath);
        createFileDirectory(newResPath);
        createFileDirectory(bakResPath);
        createFileDirectory(SDCardResPath);
        createFileDirectory(nativeSoPath);
    }

    /**
     * Chooses the library folder from Build.CPU_ABI. Example: armeabi-v7a gives libs/armeabi-v7a
     * with libs/armeabi as the fallback. x86 gives libs/x86 with no fallback. An unlisted ABI such
     * as mips is treated as armeabi.
     */
    private static void initSoPath(Context context) {
        // The supported list is built once and reused on later init calls.
        if (supportCPUType == null) {
            supportCPUType = new ArrayList<>();
            supportCPUType.add("arm64-v8a");
            supportCPUType.add("armeabi");
            supportCPUType.add("armeabi-v7a");
            supportCPUType.add("x86");
            supportCPUType.add("x86_64");
        }
        String mCPU_ABI = Build.CPU_ABI;
        if (supportCPUType.contains(mCPU_ABI)) {
            nativeSoPath = context.getDir("libs", 0).getAbsolutePath() + "/" + mCPU_ABI;
            currentCPUType = mCPU_ABI;
            if (mCPU_ABI.equals("arm64-v8a") || mCPU_ABI.equals("armeabi-v7a")) {
                currentCPUTypeBak = "armeabi";
                nativeSoPathBak = context.getDir("libs", 0).getAbsolutePath() + "/armeabi";
                return;
            }
            currentCPUTypeBak = null;
            nativeSoPathBak = null;
            return;
        }
        nativeSoPath = context.getDir("libs", 0).getAbsolutePath() + "/armeabi";
        currentCPUType = "armeabi";
        currentCPUTypeBak = null;
        nativeSoPathBak = null;
    }

    /**
     * Does nothing, not even updating the field, when init has not run or unInit has cleared the
     * editor.
     */
    public static void setBakResFlag(boolean flag) {
        if (editor != null) {
            bakResFlag = flag;
            editor.putBoolean("bakResFlag", flag);
            editor.commit();
        }
    }

    public static void setCurResFlag(boolean flag) {
        if (editor != null) {
            curResFlag = flag;
            editor.putBoolean("curResFlag", flag);
            editor.commit();
        }
    }

    /**
     * Unlike the other setters, this one rebuilds the editor from the saved context when unInit
     * has cleared it. It therefore still persists the flag after unInit, as long as init ran once.
     */
    public static void setNewResFlag(boolean flag) {
        if (editor == null) {
            if (mContext != null) {
                editor = mContext.getSharedPreferences("NaviPreferences", Context.MODE_PRIVATE).edit();
            }
            if (editor == null) {
                return;
            }
        }
        newResFlag = flag;
        editor.putBoolean("newResFlag", flag);
        editor.commit();
    }

    public static void unInit() {
        sPreferences = null;
        editor = null;
    }
}
