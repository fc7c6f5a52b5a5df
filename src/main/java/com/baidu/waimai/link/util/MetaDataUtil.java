/*
 * Reads the link settings from the application's manifest meta-data and applies defaults. Each
 * getter fetches the bundle again through PackageManager, and any failure yields "" or a default:
 * channel falls back to "bd", port to 80, inner host to the main host and inner port to the main
 * port.
 */
package com.baidu.waimai.link.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * 读取 AndroidManifest 中 application 的 meta-data：长连接的 appid、渠道、服务器主机和端口
 */
public final class MetaDataUtil {

    private static final String KEY_APPID = "com.baidu.waimai.link.appid";
    private static final String KEY_CHANNEL = "com.baidu.waimai.link.channel";
    private static final String KEY_HOST = "com.baidu.waimai.link.host";
    private static final String KEY_PORT = "com.baidu.waimai.link.port";
    private static final String KEY_INNER_HOST = "com.baidu.waimai.link.inner_host";
    private static final String KEY_INNER_PORT = "com.baidu.waimai.link.inner_port";
    private static final String KEY_WAKELOCK = "com.baidu.waimai.link.wakelock";

    private static final String DEFAULT_CHANNEL = "bd";
    private static final int DEFAULT_PORT = 80;

    private MetaDataUtil() {
    }

    /**
     * meta-data 未读到时返回 null
     */
    private static Bundle getMetaData(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            return info == null ? null : info.metaData;
        } catch (Exception e) {
            // Any lookup failure, such as the package not being found, is logged and treated as
            // absent meta-data.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 数字写在 manifest 里会被解析成 Integer，这里统一按字符串读取；没有该项时返回 ""
     */
    private static String getString(Context context, String key) {
        Bundle metaData = getMetaData(context);
        // A key present with a null value counts as missing.
        if (metaData == null || metaData.get(key) == null) {
            return "";
        }
        // String.valueOf turns a manifest integer such as 8080 into "8080" and a boolean into
        // "true".
        return String.valueOf(metaData.get(key));
    }

    private static int getInt(Context context, String key, int defaultValue) {
        String value = getString(context, key);
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            // Trimmed, so " 8080 " parses; text such as "abc" or a value beyond int range falls
            // back to the default.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static String getAppId(Context context) {
        return getString(context, KEY_APPID);
    }

    public static String getAppChannel(Context context) {
        String channel = getString(context, KEY_CHANNEL);
        // An empty channel gets the default just as a missing one does.
        return TextUtils.isEmpty(channel) ? DEFAULT_CHANNEL : channel;
    }

    public static String getHost(Context context) {
        return getString(context, KEY_HOST);
    }

    public static int getPort(Context context) {
        return getInt(context, KEY_PORT, DEFAULT_PORT);
    }

    /**
     * 内部接口（推送消息）的主机，未配置时与长连接主机相同
     */
    public static String getInnerHost(Context context) {
        String host = getString(context, KEY_INNER_HOST);
        return TextUtils.isEmpty(host) ? getHost(context) : host;
    }

    public static int getInnerPort(Context context) {
        // The defaults chain: with no inner_port the main port is used, and with no main port
        // either, 80.
        return getInt(context, KEY_INNER_PORT, getPort(context));
    }

    public static boolean isWakeLockEnabled(Context context) {
        Bundle metaData = getMetaData(context);
        // Bundle.getBoolean gives false when the key is missing or holds a non-boolean, such as
        // the string "true".
        return metaData != null && metaData.getBoolean(KEY_WAKELOCK, false);
    }
}
