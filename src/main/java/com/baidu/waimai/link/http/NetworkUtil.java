/*
 * Sends GET and POST requests over HttpURLConnection and reports device connectivity, network
 * generation and operator through Android system services. get and post pass into the
 * four-argument doHttp. That method returns the response body as text, or an empty string on
 * rejection, a non-200 status or an I/O failure. The Context overload first checks
 * isNetworkConnected and wraps the outcome in a ResultModel. The connectivity checks share
 * getActiveNetworkInfo, getNetworkClass puts a Wi-Fi check in front of getMobileNetworkClass, and
 * parameters2String builds URL-encoded key=value strings for callers.
 */
package com.baidu.waimai.link.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Pair;

import com.baidu.waimai.link.model.ResultModel;
import com.baidu.waimai.link.util.Util;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

/**
 * 网络工具类
 *
 */
public final class NetworkUtil {
    /**
     * 网络类型未知
     */
    public static final int NETWORK_CLASS_UNKNOWN = 0;
    /**
     * 网络类型2.5G、2.75G
     */
    public static final int NETWORK_CLASS_2_G = 1;
    /**
     * 网络类型3G
     */
    public static final int NETWORK_CLASS_3_G = 2;
    /**
     * 网络类型4G
     */
    public static final int NETWORK_CLASS_4_G = 3;

    public static final String NETWORK_OPERATOR_CHINA_MOBILE = "46000";
    public static final String NETWORK_OPERATOR_CHINA_UNICOM = "46001";
    public static final String NETWORK_OPERATOR_CHINA_TELECOM = "46003";

    /*
     * TelephonyManager 中的移动网络类型值：eHRPD 与 HSPA+，归为3G
     */
    private static final int NETWORK_TYPE_EHRPD = 14;
    private static final int NETWORK_TYPE_HSPAP = 15;
    /**
     * TelephonyManager 中的移动网络类型值：LTE，归为4G
     */
    private static final int NETWORK_TYPE_LTE = 13;

    /**
     * GET类型访问
     */
    private static final String METHOD_GET = "GET";
    /**
     * POST类型访问
     */
    private static final String METHOD_POST = "POST";

    /**
     * 读超时
     */
    private static final int READ_TIMEOUT = 15000;
    /**
     * 链接超时
     */
    private static final int CONNECT_TIMEOUT = 30000;

    private NetworkUtil() {
    }

    /**
     * GET with no extra headers; it yields "" for a null URL, a non-200 reply or any I/O error, so
     * an empty result cannot be told apart from an empty body.
     */
    public static String get(final String urlString) {
        return doHttp(METHOD_GET, urlString, null, null);
    }

    /**
     * POST with no extra headers; a null or empty requestData sends no body, because doHttp only
     * opens the output stream when there is data.
     */
    public static String post(final String urlString, final String requestData) {
        return doHttp(METHOD_POST, urlString, requestData, null);
    }

    /**
     * 同 {@link #doHttp(String, String, String, Map)}，结果连同请求的url和body一起放入 ResultModel；
     * 无网络时不发请求，response 为空串。
     */
    public static ResultModel doHttp(final Context context, final String requestMethod, final String urlString,
            final String requestData, final Map<String, String> requestProperties) {
        // The url and body are recorded before the connectivity check, so the result describes the
        // request even when it was never sent.
        final ResultModel result = new ResultModel();
        result.setUrl(urlString);
        result.setRequestBody(requestData);
        // A null context skips the connectivity check and the request is attempted anyway; only a
        // non-null context with no connected active network returns early.
        if (context != null && !isNetworkConnected(context)) {
            result.setReason("network unavailable");
            return result;
        }
        result.setResponse(doHttp(requestMethod, urlString, requestData, requestProperties));
        return result;
    }

    public static String doHttp(final String requestMethod, final String urlString, final String requestData,
            final Map<String, String> requestProperties) {
        // Anything other than GET or POST in any letter case, or a null URL, returns "" without
        // opening a connection.
        if (!isSupportMethod(requestMethod) || urlString == null) {
            return "";
        }

        HttpURLConnection urlConnection = null;
        BufferedReader br = null;
        BufferedOutputStream bos = null;
        try {
            final URL url = new URL(urlString);

            String responseMsg = "";

            // Reads wait up to 15 s for data and connecting up to 30 s; exceeding either throws an
            // IOException that is caught below, so the method yields "".
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setReadTimeout(READ_TIMEOUT);
            urlConnection.setConnectTimeout(CONNECT_TIMEOUT);
            // Headers are set before any stream is opened, because HttpURLConnection rejects
            // request properties once connected; null map entries are skipped.
            if (requestProperties != null) {
                for (final Map.Entry<String, String> entry : requestProperties.entrySet()) {
                    if (entry != null) {
                        urlConnection.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                }
            }

            byte[] data = null;
            urlConnection.setRequestMethod(requestMethod);
            if (METHOD_POST.equalsIgnoreCase(requestMethod)) {
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(true);
                // Fixed-length streaming must be set before getOutputStream; it sends the exact
                // byte count as Content-Length instead of buffering. The bytes come from
                // getBytes() in the platform default charset, e.g. "a=1" gives 3 bytes.
                if (requestData != null && !requestData.isEmpty()) {
                    urlConnection.setUseCaches(false);
                    data = requestData.getBytes();
                    urlConnection.setFixedLengthStreamingMode(data.length);
                    bos = new BufferedOutputStream(urlConnection.getOutputStream());
                }
            } else {// METHOD_GET
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(false);
            }

            // The body is written before connect(). Because getOutputStream already opened the
            // connection, the connect() call that follows matters only for GET or a POST without a
            // body.
            if (bos != null && data != null) {
                bos.write(data);
                bos.flush();
            }

            urlConnection.connect();

            // Only 200 is read; any other status, including other 2xx codes such as 204, leaves
            // responseMsg as "".
            final int statusCode = urlConnection.getResponseCode();
            if (statusCode == HttpURLConnection.HTTP_OK) {
                // The wrapper makes bulk reads return -1 for good once the end of the stream has
                // been seen, without touching the underlying stream again.
                final InputStream is = new DoneHandlerInputStream(urlConnection.getInputStream());
                br = new BufferedReader(new InputStreamReader(is));

                final StringBuffer message = new StringBuffer();
                String line;
                // readLine strips line terminators, so each line is re-terminated with the system
                // separator; e.g. a body "a\r\nb" comes back as "a", separator, "b", separator,
                // always ending in a separator.
                final String newLine = System.getProperty("line.separator");
                while ((line = br.readLine()) != null) {
                    message.append(line).append(newLine);
                }
                responseMsg = message.toString();
            }

            return responseMsg;
        } catch (final MalformedURLException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            // Cleanup runs on success and on failure: first the request stream, then the reader,
            // then disconnect() to release the connection. Close errors are only printed.
            if (bos != null) {
                try {
                    bos.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        // Reached only after a caught exception; every other path returns from inside the try
        // block.
        return "";

    }

    private static boolean isSupportMethod(final String requestMethod) {
        return METHOD_GET.equalsIgnoreCase(requestMethod) || METHOD_POST.equalsIgnoreCase(requestMethod);
    }

    /**
     * 获取当前网络信息
     *
     * @param context 应用上下文
     * @return null 为获取失败
     */
    private static NetworkInfo getActiveNetworkInfo(final Context context) {
        // Returns null when there is no context, no ConnectivityManager or no active network, and
        // every caller below treats null as not connected.
        if (context == null) {
            return null;
        }
        final ConnectivityManager connectivityManager = (ConnectivityManager) (context
                .getSystemService(Context.CONNECTIVITY_SERVICE));
        return connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
    }

    /**
     * 设备是否联网。
     *
     * @param context 应用上下文
     * @return 网络是否连接
     */
    public static boolean isNetworkConnected(final Context context) {
        final NetworkInfo networkinfo = getActiveNetworkInfo(context);
        return networkinfo == null ? false : networkinfo.isConnected();
    }

    /**
     * 判断移动网络是否连接
     *
     * @param context 应用上下文
     * @return 移动网络是否连接
     */
    public static boolean isMobileConnected(final Context context) {
        final NetworkInfo networkinfo = getActiveNetworkInfo(context);
        // Only the active network's type is checked, so this reports false while Wi-Fi is the
        // active network even if mobile data is also available.
        return networkinfo != null && networkinfo.isConnected()
                && networkinfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * 判断Wifi是否连接
     *
     * @param context 应用上下文
     * @return Wifi网络是否连接
     */
    public static boolean isWifiConnected(final Context context) {
        final NetworkInfo networkinfo = getActiveNetworkInfo(context);
        return networkinfo != null && networkinfo.isConnected()
                && networkinfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Gives NETWORK_CLASS_UNKNOWN whenever Wi-Fi is the connected active network; otherwise it
     * returns the telephony class, even when no mobile network is connected.
     */
    public static int getNetworkClass(final Context context) {
        return isWifiConnected(context) ? NETWORK_CLASS_UNKNOWN : getMobileNetworkClass(context);
    }

    /**
     * 获取移动网络类型，同{@link #getNetworkClass(Context)}
     *
     * @see #getNetworkClass(Context)
     */
    public static int getMobileNetworkClass(final Context context) {
        if (context == null) {
            return NETWORK_CLASS_UNKNOWN;
        }
        final TelephonyManager telephonyManager = (TelephonyManager) (context.getSystemService(Context.TELEPHONY_SERVICE));
        if (telephonyManager == null) {
            return NETWORK_CLASS_UNKNOWN;
        }
        // Maps the radio technology to a coarse class, e.g. EDGE gives NETWORK_CLASS_2_G, HSPA
        // gives NETWORK_CLASS_3_G, LTE gives NETWORK_CLASS_4_G; any type not listed here gives
        // unknown.
        switch (telephonyManager.getNetworkType()) {
        case TelephonyManager.NETWORK_TYPE_1xRTT:
        case TelephonyManager.NETWORK_TYPE_CDMA:
        case TelephonyManager.NETWORK_TYPE_EDGE:
        case TelephonyManager.NETWORK_TYPE_GPRS:
        case TelephonyManager.NETWORK_TYPE_IDEN:
            return NETWORK_CLASS_2_G;
        case TelephonyManager.NETWORK_TYPE_HSDPA:
        case TelephonyManager.NETWORK_TYPE_UMTS:
        case TelephonyManager.NETWORK_TYPE_EVDO_0:
        case TelephonyManager.NETWORK_TYPE_EVDO_A:
        case TelephonyManager.NETWORK_TYPE_HSPA:
        case TelephonyManager.NETWORK_TYPE_HSUPA:
        case TelephonyManager.NETWORK_TYPE_EVDO_B:
        case NETWORK_TYPE_EHRPD:
        case NETWORK_TYPE_HSPAP:
            return NETWORK_CLASS_3_G;
        case NETWORK_TYPE_LTE:
            return NETWORK_CLASS_4_G;
        default:
            return NETWORK_CLASS_UNKNOWN;
        }
    }

    public static String getNetworkOperator(final Context context) {
        if (context == null) {
            return "";
        }

        final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // Without a context or TelephonyManager this is ""; otherwise it is the operator string as
        // TelephonyManager reports it, which callers can compare against the NETWORK_OPERATOR_*
        // constants.
        return telephonyManager == null ? "" : telephonyManager.getNetworkOperator();
    }

    /**
     * 封装输入流，用于处理结束返回值：读到结尾后不再读取底层流，始终返回 -1。
     */
    public static final class DoneHandlerInputStream extends FilterInputStream {
        /**
         * Latched once the end of the stream is reported and never reset, so a wrapper serves one
         * stream only.
         */
        private boolean done = false;

        public DoneHandlerInputStream(final InputStream in) {
            super(in);
        }

        @Override
        public final int read(final byte[] buffer, final int offset, final int length) throws IOException {
            // Only this bulk read is guarded: after the underlying stream returns -1, every later
            // call returns -1 without calling super.read. Single-byte read() and skip() still pass
            // straight through.
            if (!done) {
                final int count = super.read(buffer, offset, length);
                if (count != -1) {
                    return count;
                }
            }
            done = true;
            return -1;
        }
    }

    /**
     * Builds key=value pairs joined by '&' with UTF-8 URL encoding, e.g. [("a
     * b","1"),("c",null),("","x")] gives "a+b=1&c=". A null list gives "".
     */
    public static String parameters2String(final List<Pair<String, String>> parameters) {
        final StringBuilder strParameters = new StringBuilder();
        if (parameters != null) {
            for (final Pair<String, String> pair : parameters) {
                // Null pairs and pairs with an empty key are dropped; a null value is encoded as
                // an empty string.
                if (pair != null && !Util.isEmpty(pair.first)) {
                    try {
                        strParameters.append(URLEncoder.encode(pair.first, "UTF-8")).append("=")
                                .append(URLEncoder.encode(pair.second == null ? "" : pair.second, "UTF-8"))
                                .append("&");
                    } catch (final UnsupportedEncodingException e) {
                        e.printStackTrace();
                        // Everything built so far is discarded and "" is returned, not a partial
                        // string.
                        return "";
                    }
                }
            }
            // Removes the trailing '&' left by the last pair; when no pair was usable the builder
            // is empty and nothing is removed.
            if (strParameters.toString().endsWith("&")) {
                strParameters.deleteCharAt(strParameters.length() - 1);
            }
        }
        return strParameters.toString();
    }
}
