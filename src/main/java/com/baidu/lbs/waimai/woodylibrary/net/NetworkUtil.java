/*
 * Sends GET or POST requests over HttpURLConnection and reports each outcome in a ResultModel. It
 * also answers questions about the device's current connection: whether it is up, whether it is
 * Wi-Fi or mobile, and which mobile generation the radio belongs to. doHttp first asks fillProxy
 * for an HTTP proxy chosen from the active network's extra info. It then applies timeouts,
 * headers, method and body, and reads either the success body or the first error line through
 * DoneHandlerInputStream. The connectivity checks share getActiveNetworkInfo, which yields null
 * instead of failing. All fields are static constants; the only mutable state is the done flag of
 * each DoneHandlerInputStream.
 */
package com.baidu.lbs.waimai.woodylibrary.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Pair;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public final class NetworkUtil {

    /**
     * Codes returned by getMobileNetworkClass and getNetworkClass; 0 is also what getNetworkClass
     * returns when Wi-Fi is connected.
     */
    public static final int NETWORK_CLASS_2_G = 1;
    public static final int NETWORK_CLASS_3_G = 2;
    public static final int NETWORK_CLASS_4_G = 3;
    public static final int NETWORK_CLASS_UNKNOWN = 0;
    public static final String NETWORK_OPERATOR_CHINA_MOBILE = "46000";
    public static final String NETWORK_OPERATOR_CHINA_UNICOM = "46001";
    public static final String NETWORK_OPERATOR_CHINA_TELECOM = "46003";
    private static final String METHOD_GET = "GET";
    private static final String METHOD_POST = "POST";
    private static final int READ_TIMEOUT = 15 * 1000; // milliseconds
    private static final int CONNECT_TIMEOUT = 30 * 1000; // milliseconds

    /**
     * Raw values compared against TelephonyManager.getNetworkType() in getMobileNetworkClass,
     * alongside the platform's own named constants.
     */
    private static final int NETWORK_TYPE_EHRPD = 14;
    private static final int NETWORK_TYPE_LTE = 13;
    private static final int NETWORK_TYPE_HSPAP = 15;
    
    // Once the underlying stream reports end of data, keeps returning -1 without reading again
    public static final class DoneHandlerInputStream extends FilterInputStream {
        /**
         * Set on the first -1 from the wrapped stream and never cleared, so later array reads
         * return -1 without touching that stream.
         */
        private boolean done;
        public DoneHandlerInputStream(InputStream in) {
            super(in);
        }
        public final int read(byte[] buffer, int offset, int length) throws IOException {
            if (done) {
                return -1;
            }
            int result = super.read(buffer, offset, length);
            if (result == -1) {
                done = true;
            }
            return result;
        }
    }

    private NetworkUtil() {
    }

    /**
     * Performs one HTTP exchange and never throws. The url and requestBody are always recorded,
     * and errno holds the status code once one is read. If an exception happens first, errno stays
     * "" and reason holds the exception text. response is set only for status 200; for other codes
     * reason gets the first error line when an error body exists. Entries in params become request
     * headers, not query or body parameters.
     */
    public static ResultModel doHttp(Context context, String method, String urls, String requestBody, Map<String, String> params) {
        ResultModel msg = new ResultModel();
        msg.setUrl(urls);
        msg.setRequestBody(requestBody);
        final String reqMethod = method;
        HttpURLConnection con = null;
        OutputStream os = null;
        BufferedReader reader = null;
        StringBuffer strbuff = new StringBuffer();
        String retstr = "";
        try {
            // A proxy is picked on every call from the current network, so a network change
            // between calls is seen by the next request.
            Proxy proxy = fillProxy(context);
            if (proxy != null) {
                con = (HttpURLConnection) new URL(urls).openConnection(proxy);
            } else {
                con = (HttpURLConnection) new URL(urls).openConnection();
            }
            con.setReadTimeout(READ_TIMEOUT);
            con.setConnectTimeout(CONNECT_TIMEOUT);
            // Each map entry becomes a request header via setRequestProperty; null entries are
            // skipped.
            if (null != params) {
                Iterator<Entry<String, String>> iterator = params.entrySet().iterator();
                while (iterator.hasNext()) {
                    Entry<String, String> node = iterator.next();
                    if (node != null) {
                        con.setRequestProperty(node.getKey(), node.getValue());
                    }
                }
            }
            con.setRequestMethod(reqMethod);
            // The method comparison ignores case. Any method other than POST takes the else branch
            // with output disabled, so no body is sent even if requestBody is non-empty.
            if (METHOD_POST.equalsIgnoreCase(reqMethod)) {
                con.setDoInput(true);
                con.setDoOutput(true);
                // The body is written only when non-empty. Fixed-length streaming declares the
                // length up front from the byte count, for example 12 for a 12-byte body, and must
                // be set before getOutputStream().
                if (requestBody != null && !requestBody.isEmpty()) {
                    con.setUseCaches(false);
                    // Encoded with the platform default charset, so bytes.length can exceed
                    // requestBody.length() for non-ASCII text.
                    byte[] bytes = requestBody.getBytes();
                    con.setFixedLengthStreamingMode(bytes.length);
                    os = new BufferedOutputStream(con.getOutputStream());
                    os.write(bytes);
                    os.flush();
                }
            } else {
                con.setDoInput(true);
                con.setDoOutput(false);
            }
            // For a POST with a body, getOutputStream() has already opened the connection, so
            // connect() does nothing more and getResponseCode() completes the exchange.
            con.connect();
            int responseCode = con.getResponseCode();
            // Only 200 counts as success; other 2xx codes such as 204 go to the error branch.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                reader = new BufferedReader(new InputStreamReader(new DoneHandlerInputStream(con.getInputStream())));
                String lineend = System.getProperty("line.separator");
                String tempstr;
                // readLine strips line terminators, so the system separator is appended after
                // every line. A body "a\nb" becomes "a" + sep + "b" + sep, ending in a separator
                // even if the server sent none.
                while ((tempstr = reader.readLine()) != null) {
                    strbuff.append(tempstr);
                    strbuff.append(lineend);
                }
                reader.close();
                // Nulled after closing so the finally block does not close it a second time.
                reader = null;
                retstr = strbuff.toString();
                msg.setResponse(retstr);
            } else {
                // getErrorStream() returns null when there is no error body; reason then stays ""
                // and only errno carries the status.
                InputStream errorStream = con.getErrorStream();
                if (errorStream != null) {
                    reader = new BufferedReader(new InputStreamReader(new DoneHandlerInputStream(errorStream)));
                    String line = System.getProperty("line.separator");
                    // Only the first line of the error body is kept.
                    retstr = strbuff.append(reader.readLine()).append(line).toString();
                    msg.setReason(retstr);
                }
            }
            msg.setErrno(String.valueOf(responseCode));
        } catch (Exception e) {
            e.printStackTrace();
            msg.setReason(e.toString());
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (con != null) {
                con.disconnect();
            }
        }
        return msg;
    }

    /**
     * 填充代理IP和端口
     * 
     * @param context context
     * @return proxy IP and Port
     */
    public static Proxy fillProxy(Context context) {
        Proxy proxy = null;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
        if (activeNetInfo != null) {
            String extraInfo = activeNetInfo.getExtraInfo();
            if (null != extraInfo) {
                extraInfo = extraInfo.toLowerCase();
                if (null != extraInfo) {
                    if (extraInfo.startsWith("cmwap") 
                            || extraInfo.startsWith("uniwap") 
                            || extraInfo.startsWith("3gwap")) {
                        proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("10.0.0.172", 80));
                    } else if (extraInfo.startsWith("ctwap")) {
                        proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("10.0.0.200", 80));
                    } else if (extraInfo.startsWith("cmnet") 
                            || extraInfo.startsWith("uninet")
                            || extraInfo.startsWith("ctnet") 
                            || extraInfo.startsWith("3gnet")) {
                        proxy = null;
                    } else {

                        int port = android.net.Proxy.getDefaultPort();
                        String host = android.net.Proxy.getDefaultHost();
                        if (host != null && host.length() > 0) {
                            if ("10.0.0.172".equals(host.trim())) {
                                proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("10.0.0.172", port));
                            } else if ("10.0.0.200".equals(host.trim())) {
                                proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("10.0.0.200", 80));
                            }
                        }
                    }
                }
            }
        }
        return proxy;
    }

    /**
     * Lookup shared by the is*Connected checks. A null context, a missing ConnectivityManager or
     * no active network all give null, which those checks treat as not connected.
     */
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        NetworkInfo ni = null;
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                ni = cm.getActiveNetworkInfo();
            }
        }

        return ni;
    }

    /**
     * Maps the radio type to a generation code. Unlisted types, a null context or a missing
     * TelephonyManager give NETWORK_CLASS_UNKNOWN. For example, a type equal to NETWORK_TYPE_LTE
     * returns NETWORK_CLASS_4_G, which is 3.
     */
    public static int getMobileNetworkClass(Context context) {
        if (context == null) {
            return NETWORK_CLASS_UNKNOWN;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return NETWORK_CLASS_UNKNOWN;
        }
        int type = telephonyManager.getNetworkType();
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_CLASS_2_G;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case NETWORK_TYPE_EHRPD:
                return NETWORK_CLASS_3_G;
            case NETWORK_TYPE_LTE:
                return NETWORK_CLASS_4_G;
            default:
                return NETWORK_CLASS_UNKNOWN;
        }
    }

    /**
     * Wi-Fi is checked first and reported as 0, the same value as NETWORK_CLASS_UNKNOWN; the
     * mobile radio type is consulted only when Wi-Fi is not connected.
     */
    public static int getNetworkClass(Context context) {
        if (isWifiConnected(context)) {
            return 0x0;
        }
        return getMobileNetworkClass(context);
    }

    /**
     * Returns "" when the context or TelephonyManager is missing; otherwise the platform value is
     * returned unchanged.
     */
    public static String getNetworkOperator(Context context) {
        if (context == null) {
            return "";
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return "";
        }
        return telephonyManager.getNetworkOperator();
    }

    /**
     * 判断移动网络是否是连接状态
     * 
     * @return 是否连接
     */
    public static boolean isMobileConnected(Context context) {
        NetworkInfo ni = getActiveNetworkInfo(context);
        if (ni == null) {
            return false;
        }
        // Both conditions are needed: an active network may still be connecting, and a connected
        // network may be Wi-Fi or another type.
        return ni.isConnected() && ni.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo ni = getActiveNetworkInfo(context);
        return ni == null ? false : ni.isConnected();
    }

    private static boolean isSupportMethod(String method) {
        return METHOD_GET.equalsIgnoreCase(method) || METHOD_POST.equalsIgnoreCase(method);
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo ni = getActiveNetworkInfo(context);
        if (ni == null) {
            return false;
        }
        return ni.isConnected() && ni.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Builds a form-encoded string from the pairs in list order. Null pairs and pairs with a null
     * or empty key are skipped, a null value becomes empty, and both key and value are UTF-8
     * URL-encoded. For example, [("a b","1"), ("c",null), ("","x")] gives "a+b=1&c=". A null or
     * empty list gives "".
     */
    public static String parameters2String(List<Pair<String, String>> paramters) {
        StringBuilder builder = new StringBuilder();
        try {
            if (paramters != null) {
                Iterator<Pair<String, String>> iterator = paramters.iterator();
                while (iterator.hasNext()) {
                    Pair<String, String> node = iterator.next();
                    if (node != null && !TextUtils.isEmpty(node.first)) {
                        builder.append(URLEncoder.encode(node.first, "UTF-8")).append("=")
                                .append(URLEncoder.encode((node.second == null ? "" : node.second), "UTF-8"))
                                .append("&");
                    }
                }
                // Every kept pair ends with '&', so removing one trailing '&' leaves separators
                // only between pairs.
                if (builder.toString().endsWith("&")) {
                    builder.deleteCharAt(builder.length() - 1);
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // On an encoding failure any partial result is discarded and "" is returned.
            return "";
        }
        return builder.toString();
    }
}
