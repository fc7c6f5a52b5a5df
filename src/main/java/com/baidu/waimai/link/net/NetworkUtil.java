/*
 * Builds request URLs and answers connectivity questions using Android system services. Two URL
 * builders join scheme, host, port and a path suffix: one reads host and port through
 * MetaDataUtil, the other uses a fixed log host on port 80. Connectivity checks go through
 * getActiveNetworkInfo. Radio generation comes from TelephonyManager's network type, mapped onto
 * the class constants 0 to 3, and getNetworkClass combines both sources. Each lookup returns a
 * default of false, 0 or NETWORK_OPERATOR_UNKNOWN when the context or system service is null. The
 * class holds no state and cannot be instantiated.
 */
package com.baidu.waimai.link.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.baidu.lbs.comwmlib.net.RequestParams;
import com.baidu.waimai.link.util.MetaDataUtil;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 网络请求工具类
 */
public final class NetworkUtil {

    private static final String METHOD_GET = "GET";
    private static final String METHOD_POST = "POST";

    private static final int CONNECT_TIMEOUT = 30 * 1000;
    private static final int READ_TIMEOUT    = 15 * 1000;

    private static final String NETWORK_OPERATOR_UNKNOWN = "";
    public static final String NETWORK_OPERATOR_CHINA_MOBILE = "46000";
    public static final String NETWORK_OPERATOR_CHINA_UNICOM = "46001";
    public static final String NETWORK_OPERATOR_CHINA_TELECOM = "46003";

    public static final int NETWORK_CLASS_UNKNOWN = 0;
    public static final int NETWORK_CLASS_2_G     = 1;
    public static final int NETWORK_CLASS_3_G     = 2;
    public static final int NETWORK_CLASS_4_G     = 3;
    private static final int NETWORK_TYPE_LTE     = 13;
    private static final int NETWORK_TYPE_EHRPD   = 14;
    private static final int NETWORK_TYPE_HSPAP   = 15;


    private NetworkUtil() {

    }

    public static String buildLogRequestUrl(String suffix) {
        StringBuffer sb = new StringBuffer();
        sb.append("http").append("://");
        sb.append("logs.example");
        sb.append(":");
        sb.append(80);
        sb.append(suffix);

        return sb.toString();
    }

    /**
     * Host and port come from MetaDataUtil on each call. Nothing is validated or encoded, so
     * suffix must already be a usable path.
     */
    public static String buildRequestUrl(Context context, String suffix) {
        StringBuffer sb = new StringBuffer();
        sb.append("http").append("://");
        sb.append(MetaDataUtil.getHost(context));
        sb.append(":");
        sb.append(MetaDataUtil.getPort(context));
        sb.append(suffix);

        return sb.toString();
    }

    /**
     * 获取当前的网络状态
     * 
     * @param context
     * @return null if failed
     */
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        // A null context or a missing ConnectivityManager yields null, and every caller in this
        // class treats null as not connected.
        if (context == null) {
            return null;
        }
        ConnectivityManager connecMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connecMgr == null)
            return null;

        // Null when no network is currently active.
        NetworkInfo networkInfo = connecMgr.getActiveNetworkInfo();

        return networkInfo;
    }

    /**
     * 获取网络类型: wifi 2g 3g or unkonwn network
     * 
     * @param context
     * @return NETWORK_CLASS_UNKNOWN (0), NETWORK_CLASS_2_G (1), NETWORK_CLASS_3_G (2), NETWORK_CLASS_4_G (3)
     */
    public static int getMobileNetworkClass(Context context) {
        // Starts at unknown so that the early returns report 0.
        int netState = NETWORK_CLASS_UNKNOWN;

        if (context == null) {
            return netState;
        }

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (telephonyManager == null)
            return netState;

        int type = telephonyManager.getNetworkType();
        // Example: HSPA maps to 3G (2) and EDGE maps to 2G (1). Any type not listed, including the
        // platform's unknown type, falls to default and yields 0.
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_LTE:
                netState = NETWORK_CLASS_4_G;
                break;

            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case NETWORK_TYPE_HSPAP:
            case NETWORK_TYPE_EHRPD:
                netState = NETWORK_CLASS_3_G;
                break;

            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                netState = NETWORK_CLASS_2_G;
                break;

            default:
                netState = NETWORK_CLASS_UNKNOWN;
        }

        return netState;
    }

    /**
     * 获取网络类型: wifi 2g 3g or unkonwn network
     * 
     * @param context
     * @return NETWORK_CLASS_UNKNOWN (0), NETWORK_CLASS_2_G (1), NETWORK_CLASS_3_G (2), NETWORK_CLASS_4_G (3)
     */
    public static int getNetworkClass(Context context) {
        int netclazz = NETWORK_CLASS_UNKNOWN;
        // Wi-Fi gives 0, the same value as an undetermined mobile type, so this result alone does
        // not separate the two. The telephony type is consulted only when Wi-Fi is not the active
        // connection.
        if (isWifiConnected(context)) {
            netclazz = NETWORK_CLASS_UNKNOWN;
        } else {
            netclazz = getMobileNetworkClass(context);
        }
        return netclazz;
    }

    /**
     * 获取运营商类型
     * 
     * @param context
     * @return 运营商类型
     */
    public static String getNetworkOperator(Context context) {
        // Without a context or a TelephonyManager the method returns NETWORK_OPERATOR_UNKNOWN
        // instead of throwing.
        if (context == null) {
            return NETWORK_OPERATOR_UNKNOWN;
        }
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telManager == null) {
            return NETWORK_OPERATOR_UNKNOWN;
        }

        return telManager.getNetworkOperator();
    }

    /**
     * 根据url和参数，生成get方法查询时的查询字符串，格式为&name=value
     * 
     * @param url
     * @param params
     * @return
     */
    public static String getQueryUrl(String url, RequestParams params) {
        StringBuilder sb = new StringBuilder();
        sb.append(url);
        if (params != null) {
            Map<String, String> urlParams = params.getUrlParams();
            if (urlParams != null && urlParams.size() > 0) {
                for (Map.Entry<String, String> entry : urlParams.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // An encoding failure prints the stack trace, and the loop moves on to the
                    // next pair.
                    try {
                        sb.append("&");
                        sb.append(URLEncoder.encode(key, "UTF-8"));
                        sb.append("=");
                        sb.append(URLEncoder.encode(value, "UTF-8"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return sb.toString();
    }

    public static boolean isMobileConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);

        // True only for an active, connected network of mobile type, so a connected Wi-Fi network
        // gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * 当前是否有网络
     * 
     * @param context
     * @return true if network connected
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo activeNetwork = getActiveNetworkInfo(context);
        // Any active network type counts, as long as it reports itself connected.
        return activeNetwork == null ? false : activeNetwork.isConnected();
    }

    /**
     * 是否是wifi环境
     * 
     * @param context
     * @return true if wifi connected
     */
    public static boolean isWifiConnected(Context context) {
        boolean wifi = false;
        // Any exception from the system lookup is caught and reported as not on Wi-Fi.
        try {
            NetworkInfo info = getActiveNetworkInfo(context);
            wifi = (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI);
        } catch (Exception e) {
            wifi = false;
        }
        return wifi;
    }
}
