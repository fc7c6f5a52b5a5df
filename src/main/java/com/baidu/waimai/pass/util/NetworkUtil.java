/*
 * Sends GET and POST requests through HttpURLConnection and always hands back a String: either the
 * raw response body or a small brace-wrapped text with errno, errmsg and data fields that
 * describes a failure. get and post both feed doHttp, which is the single request path. For normal
 * responses, doHttp reads the body through DoneHandlerInputStream and then saveCokies copies two
 * named cookies into the PassManager singleton. A captcha URL instead has its body decoded as an
 * image. The remaining helpers read ConnectivityManager and TelephonyManager to report connection
 * state, carrier code and a 2G/3G/4G class, or build URL-encoded query strings.
 */
package com.baidu.waimai.pass.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Pair;

import com.baidu.waimai.pass.PassManager;

import java.io.BufferedReader;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;

/**
 * 网络相关工具类
 */
public final class NetworkUtil {
    
    public static final String NETWORK_OPERATOR_CHINA_MOBILE = "46000";
    public static final String NETWORK_OPERATOR_CHINA_UNICOM = "46001";
    public static final String NETWORK_OPERATOR_CHINA_TELECOM = "46003";
    
    /**
     * Return values of getMobileNetworkClass and getNetworkClass. UNKNOWN covers several cases: a
     * null context, a missing telephony service, an unlisted radio type and, for getNetworkClass,
     * an active Wi-Fi link.
     */
    public static final int NETWORK_CLASS_UNKNOWN = 0;
    public static final int NETWORK_CLASS_2_G = 1;
    public static final int NETWORK_CLASS_3_G = 2;
    public static final int NETWORK_CLASS_4_G = 3;
    
    /**
     * Raw radio type values that the switch in getMobileNetworkClass uses as case labels in place
     * of TelephonyManager constants.
     */
    private static final int NETWORK_TYPE_EHRPD = 14;
    private static final int NETWORK_TYPE_HSPAP = 15;
    private static final int NETWORK_TYPE_LTE = 13;
    
    private static final String METHOD_GET = "GET";
    private static final String METHOD_POST = "POST";
    
    private NetworkUtil() {
        
    }
    
    /**
     * Builds a failure body with empty data; for example, buildResponse(404, msg) yields
     * {errno:"404",errmsg:"…",data:""}.
     */
    private static String buildResponse(int errno, String errmsg) {
        return buildResponse(errno, errmsg, "");
    }
    
    /**
     * Keys are written without quotes, and errno is written as a quoted string. In errmsg,
     * backslashes are doubled before quotes are escaped, so the backslash added for a quote is not
     * doubled again; a"b becomes a\"b. The data value is inserted as given.
     */
    private static String buildResponse(int errno, String errmsg, String data) {
        return "{errno:\"" + errno + "\",errmsg:\"" + errmsg.replace("\\", "\\\\").replace("\"", "\\\"") + "\",data:\"" + data + "\"}";
    }
    
    /**
     * Returns "" when the method is neither GET nor POST (case is ignored) or when url is null.
     * Otherwise it returns the body, or a buildResponse text whose errno is the HTTP status or -1.
     * Null header entries are skipped.
     */
    public static String doHttp(String method, String url, String data, Map<String, String> headers) {
        if (!isSupportMethod(method)) {
            return "";
        }
        
        if (url == null) {
            return "";
        }
        // TODO 测试环境，不校验https的证书
        if (PassManager.getInstance().getConfiguration().isDebug()) {
            try {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[] { new TrustAllManager() }, null);
                HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
                HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
                    @Override
                    public final boolean verify(String s, SSLSession sslsession) {
                        return true;
                    }
                });
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (KeyManagementException e) {
                e.printStackTrace();
            }
        }
        
        // Declared outside the try so that the finally block can close whichever of these was
        // opened, on every exit including the early returns.
        HttpURLConnection conn = null;
        BufferedReader reader = null;
        InputStream inputStream = null;
        PrintWriter writer = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            
            // Both timeouts are read from the PassManager configuration on each call and are in
            // milliseconds, as HttpURLConnection expects.
            conn.setReadTimeout(PassManager.getInstance().getConfiguration().getReadTimeout());
            conn.setConnectTimeout(PassManager.getInstance().getConfiguration().getConnectTimeout());
            
            if (headers != null) {
                Set<Entry<String, String>> entrySet = headers.entrySet();
                for (Entry<String, String> entry : entrySet) {
                    if (entry != null) {
                        conn.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                }
            }
            
            conn.setRequestMethod(method);
            
            // For POST, the body is written before connect(). Because getOutputStream already
            // opens the connection, the later connect() does nothing more. A null or empty data
            // value sends a POST with no body, and PrintWriter encodes the data in the platform
            // default charset.
            if (METHOD_POST.equalsIgnoreCase(method)) {
                conn.setDoInput(true);
                conn.setDoOutput(true);
                if (!TextUtils.isEmpty(data)) {
                    conn.setUseCaches(false);
                    writer = new PrintWriter(conn.getOutputStream());
                    writer.write(data);
                    writer.flush();
                }
                
            } else {
                conn.setDoInput(true);
                conn.setDoOutput(false);
            }
            
            conn.connect();
            
            // Only status 200 counts as success. Any other status, for example 204 or 500, returns
            // a failure text with that status as errno and the body is never read.
            int responseCode = conn.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                return buildResponse(responseCode, "网络请求失败，请稍后再试[" + responseCode + "]");
            }
            
            // Any URL that contains this path is treated as an image. The body is decoded into a
            // Bitmap, converted by Util.bitmap2String and returned as data with errno 0. A null
            // bitmap gives the -1002 message and any exception gives the -1003 message. Cookies
            // are not saved on this path.
            if (!TextUtils.isEmpty(url) && url.contains("/api/getcaptcha")) {
                String errorMsg = buildResponse(-1, "图片验证码解析失败：-1001");
                try {
                    inputStream = conn.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    if (bitmap == null) {
                        return buildResponse(-1, errorMsg = "图片验证码解析失败：-1002");
                    }
                    String captchaString = Util.bitmap2String(bitmap);
                    bitmap.recycle();
                    return buildResponse(0, "", captchaString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return buildResponse(-1, errorMsg = "图片验证码解析失败：-1003");
            } else {
                // Lines are joined back with the system line separator, so a non-empty result ends
                // with one separator and CRLF line ends in the body become the local separator.
                // InputStreamReader decodes the bytes with the default charset.
                reader = new BufferedReader(new InputStreamReader(new DoneHandlerInputStream(conn.getInputStream())));
                StringBuffer buffer = new StringBuffer();
                String line = null;
                String lineSeparator = System.getProperty("line.separator");
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                    buffer.append(lineSeparator);
                }
                
                // Runs only after the whole body has been read, and only for a 200 response that
                // is not a captcha.
                saveCokies(conn);
                
                return buffer.toString();
            }
            
        } catch (UnknownHostException e) {
            e.printStackTrace();
            return buildResponse(-1, "网络连接失败，请稍后再试");
        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
            return buildResponse(-1, "网络连接超时，请稍后再试");
        } catch (HttpHostConnectException e) {
            e.printStackTrace();
            return buildResponse(-1, "主机连接失败，请稍后再试");
        } catch (SSLHandshakeException e) {
            e.printStackTrace();
            String msg = "网络连接受限，请稍后再试";
            // A message that is empty or is the literal text "null" leaves the generic message in
            // place. Otherwise the text is matched by substring, and an unmatched message is
            // appended in brackets.
            if (!TextUtils.isEmpty(e.getMessage()) && !"null".equals(e.getMessage())) {
                if (e.getMessage().contains("Trust anchor for certification path not found")) {
                    msg = "网络连接受限，请切换至可信的网络环境";
                    
                } else if (e.getMessage().contains("Could not validate certificate")) {
                    msg = "网络连接受限，请检查您手机的时间是否设置正常";
                    
                } else {
                    msg = "网络连接受限，请稍后再试[" + e.getMessage() + "]";
                }
            }
            
            return buildResponse(-1, msg);
            
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            return buildResponse(-1, "网络请求重定向，请稍后再试");
            
        } catch (Exception e) {
            e.printStackTrace();
            String msg = "网络请求异常，请稍后再试";
            // As above, the exception message is appended in brackets unless it is empty or the
            // literal text "null".
            if (!TextUtils.isEmpty(e.getMessage()) && !"null".equals(e.getMessage())) {
                msg = "网络请求异常，请稍后再试[" + e.getMessage() + "]";
            }
            
            return buildResponse(-1, msg);
            
        } finally {
            // The finally block also runs after the returns inside try and catch. Streams are
            // closed first and the connection is disconnected last.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            
            if (writer != null) {
                writer.close();
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public static String get(String url) {
        return doHttp(METHOD_GET, url, null, null);
    }
    
    /**
     * A null context or a missing connectivity service yields null, which each isXxxConnected
     * method treats as not connected.
     */
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return activeNetwork;
    }
    
    public static int getMobileNetworkClass(Context context) {
        if (context == null) {
            return NETWORK_CLASS_UNKNOWN;
        }
        
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return NETWORK_CLASS_UNKNOWN;
        }
        
        // Any type that is not listed, including TelephonyManager.NETWORK_TYPE_UNKNOWN, reaches
        // the default branch and returns NETWORK_CLASS_UNKNOWN.
        switch (telephonyManager.getNetworkType()) {
            /** GPRS===EDGE===CDMA===1xRTT===IDEN */
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_CLASS_2_G;
            /** UMTS===EVDO_0===EVDO_A===HSDPA===HSPA===HSUPA===EVDO_B===EHRPD===HSPAP */
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case NETWORK_TYPE_EHRPD:
            case NETWORK_TYPE_HSPAP:
                return NETWORK_CLASS_3_G;
            /** LTE */
            case NETWORK_TYPE_LTE:
                return NETWORK_CLASS_4_G;
            default:
                break;
        }
        
        return NETWORK_CLASS_UNKNOWN;
    }
    
    /**
     * 获取当前网络类型
     * 
     * @param context
     * @return {@link #NETWORK_CLASS_UNKNOWN}、{@link #NETWORK_CLASS_2_G}、 {@link #NETWORK_CLASS_3_G}、 {@link #NETWORK_CLASS_4_G}
     */
    public static int getNetworkClass(Context context) {
        // An active Wi-Fi link returns UNKNOWN, so by this value alone a caller cannot tell Wi-Fi
        // from an unrecognised mobile type; isWifiConnected separates the two.
        if (isWifiConnected(context)) {
            return NETWORK_CLASS_UNKNOWN;
        }
        
        return getMobileNetworkClass(context);
    }
    
    /**
     * Returns "" for a null context or a missing service; otherwise it returns TelephonyManager's
     * operator code string as it stands.
     */
    public static String getNetworkOperator(Context context) {
        if (context == null) {
            return "";
        }
        
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager == null ? "" : telephonyManager.getNetworkOperator();
    }
    
    /** 判断手机网络是否可用 */
    public static boolean isMobileConnected(Context context) {
        // True only when the active network is connected and its type is TYPE_MOBILE; a connected
        // Wi-Fi link gives false.
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
    
    /** 判断网络是否连接,不区分WIFI、MOBILE */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info == null ? false : info.isConnected();
    }
    
    private static boolean isSupportMethod(String method) {
        // Compared with case ignored, so "get" and "Post" pass; a null method fails both checks
        // and returns false.
        return METHOD_GET.equalsIgnoreCase(method) || METHOD_POST.equalsIgnoreCase(method);
    }
    
    /** 判断wifi网络是否可用 */
    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
    
    // 拼装参数 Key=Value&Key=Value&...
    public static String parameters2String(List<Pair<String, String>> parameters) {
        // Skips pairs that are null or whose key Util.isEmpty reports as empty, and writes a null
        // value as "key=". For example, [("a","1 2"),("b",null)] gives "a=1+2&b=", because
        // URLEncoder turns a space into +. An encoding failure discards all pairs and returns "",
        // as does a null list.
        StringBuilder parametersAsQueryString = new StringBuilder();
        if (parameters != null) {
            for (Pair<String, String> parameter : parameters) {
                if (parameter == null || Util.isEmpty(parameter.first)) {
                    // do nothing
                
                } else {
                    try {
                        parametersAsQueryString.append(URLEncoder.encode(parameter.first, "UTF-8"))
                                .append("=")
                                .append(parameter.second != null ? URLEncoder.encode(parameter.second, "UTF-8") : "")
                                .append("&");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        return "";
                    }
                }
            }
            
            // 末尾&
            if (parametersAsQueryString.toString().endsWith("&")) {
                parametersAsQueryString.deleteCharAt(parametersAsQueryString.length() - 1);
            }
        }
        
        return parametersAsQueryString.toString();
    }
    
    public static String post(String url, String data) {
        return doHttp(METHOD_POST, url, data, null);
    }
    
    // 获取和保存cookie
    private static void saveCokies(HttpURLConnection conn) {
        // Only values under the Set-Cookie key are examined. Each value is cut at its first ';' so
        // that attributes are dropped. The substring offsets 6 and 9 are the lengths of the
        // prefixes "WMUSS=" and "WMPTOKEN=". If a name appears more than once, the later cookie
        // overwrites the earlier value.
        Map<String, List<String>> headerFields = conn.getHeaderFields();
        if (headerFields != null) {
            List<String> cookies = headerFields.get("Set-Cookie");
            if (cookies != null && cookies.size() > 0) {
                for (String cookie : cookies) {
                    // 没有属性的cookie不带分号，取到末尾
                    int end = cookie == null || cookie.indexOf(";") < 0 ? (cookie == null ? 0 : cookie.length()) : cookie.indexOf(";");
                    if (!TextUtils.isEmpty(cookie) && cookie.startsWith("WMUSS=")) {
                        PassManager.getInstance().setWMUss(URLDecoder.decode(String.valueOf(cookie.subSequence(6, end))));

                    } else if (!TextUtils.isEmpty(cookie) && cookie.startsWith("WMPTOKEN=")) {
                        PassManager.getInstance().setWMPtoken(URLDecoder.decode(String.valueOf(cookie.subSequence(9, end))));
                        
                    }
                }
            }
        }
    }
    
    // 读到流末尾后不再继续读取
    public static final class DoneHandlerInputStream extends FilterInputStream {
        
        /**
         * Set once the wrapped stream returns -1. From then on, this read overload returns -1
         * without calling the wrapped stream again; the single-byte read() still passes straight
         * through.
         */
        private boolean done = false;
        
        public DoneHandlerInputStream(InputStream in) {
            super(in);
        }
        
        public final int read(byte[] buffer, int offset, int count) throws IOException {
            if (done) {
                return -1;
            }
            
            int result = super.read(buffer, offset, count);
            if (result == -1) {
                done = true;
            }
            
            return result;
        }
    }
}
