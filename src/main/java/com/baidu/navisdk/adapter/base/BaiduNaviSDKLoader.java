/*
 * Loads the navigation SDK's code at run time through a DexClassLoader, using a jar found in
 * PackageUtil's curRes directory, and keeps that loader in a static field for getSDKClassLoader.
 * PackageUtil.init must run before load so the directory path is set. Once a loader exists, later
 * load calls return true without scanning again. If no matching jar is found, load logs the miss
 * and returns false.
 */
package com.baidu.navisdk.adapter.base;

import android.content.Context;

import com.baidu.navisdk.adapter.BNOuterLogUtil;
import com.baidu.navisdk.adapter.PackageUtil;

import dalvik.system.DexClassLoader;

import java.io.File;

public class BaiduNaviSDKLoader {
    private static final String BAIDUNAVISDK_JAR_NAME_PREFIX = "BaiduNaviSDK";
    private static final String BAIDUNAVISDK_PNG_NAME_PREFIX = "BaiduNaviSDK_Resource";
    private static final String BAIDUNAVISDK_SUFFIX = ".jar";
    private static String K_PLUGIN_JARDIR = null;
    private static String K_PLUGIN_OPTDIR = null;
    private static String K_PLUGIN_SODIR = null;
    private static String K_PLUGIN_UIDIR = null;
    private static final String TAG = BaiduNaviSDKLoader.class.getName();
    public static ClassLoader clsLoader = null;

    public static ClassLoader getSDKClassLoader() {
        return clsLoader;
    }

    public static boolean load(Context context) {
        return context == null ? false : processJar(context);
    }

    private static boolean processJar(Context context) {
        boolean z = false;
        if (clsLoader != null) {
            z = true;
        } else {
            // Optimized dex output goes under the app's files directory, which is created if
            // absent.
            K_PLUGIN_OPTDIR = context.getFilesDir() + "/baidunavisdk/dex/";
            File f2 = new File(K_PLUGIN_OPTDIR);
            if (!f2.exists()) {
                f2.mkdirs();
            }
            File file = new File(PackageUtil.getCurResPath());
            if (!file.exists()) {
                BNOuterLogUtil.d(TAG, "cannot find sdk jar");
            } else {
                File[] files = file.listFiles();
                int i;
                // Find the SDK jar, skipping the resource jar
                for (i = 0; i < files.length && (!files[i].getName().endsWith(BAIDUNAVISDK_SUFFIX) || !files[i].getName().startsWith(BAIDUNAVISDK_JAR_NAME_PREFIX) || files[i].getName().startsWith(BAIDUNAVISDK_PNG_NAME_PREFIX)); i++) {
                }
                // Example: given BaiduNaviSDK_Resource.jar and BaiduNaviSDK_v1.jar, the loop stops
                // at the second. The loader delegates to BaiduNaviSDKProxy's class loader as its
                // parent and is given no native library path.
                if (i < files.length) {
                    clsLoader = new DexClassLoader(files[i].getAbsolutePath(), K_PLUGIN_OPTDIR, null, BaiduNaviSDKProxy.class.getClassLoader());
                    z = true;
                } else {
                    BNOuterLogUtil.d(TAG, "cannot find sdk jar");
                }
            }
        }
        return z;
    }
}
