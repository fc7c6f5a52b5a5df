/*
 * Does the same work as AsyncHttpHelper, but its client keeps cookies in a PersistentCookieStore
 * created from the given Context, which clearCookie and getCookieStore expose. On each send with
 * dns enabled, the Cookie header is built only from cookies that match the original URL. This is
 * computed before getRequestUrl may replace the host with an IP, because afterwards the cookie
 * domains would no longer match. The URL rewrite, the 10 s timeout with no retries, and header
 * params being sent as a query string all work as in the other helper.
 */
package com.baidu.lbs.comwmlib.http;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.lbs.comwmlib.dns.HttpDnsClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.cookie.CookieOrigin;
import org.apache.http.cookie.CookieSpec;
import org.apache.http.impl.cookie.BrowserCompatSpec;
import org.apache.http.protocol.HttpContext;

/**
 * 封装AsyncHttpClient，自动添加持久化cookie以及域名解析优化
 */
public class AsyncHttpPersistentHelper {
    private int RETRY_COUNT = 0;
    private int TIME_OUT = 10 * 1000;
    private AsyncHttpClient mPersistentHttpClient = null;
    private PersistentCookieStore mPersistentCookieStore = null;
    private Context mContext = null;

    public AsyncHttpPersistentHelper(Context context) {
        this.mContext = context;
        mPersistentHttpClient = new AsyncHttpClient();
        mPersistentHttpClient.removeAllHeaders();
        mPersistentHttpClient.setMaxRetriesAndTimeout(RETRY_COUNT, TIME_OUT);
        mPersistentCookieStore = new PersistentCookieStore(mContext);
        // Installing the store makes cookies from responses land in it, and makes it visible in
        // the HttpContext under "http.cookie-store", where getCookieStr reads it.
        mPersistentHttpClient.setCookieStore(mPersistentCookieStore);
    }

    /**
     * @return 返回cookie 字符串
     */
    private String getCookieStr() {
        // Joins every stored cookie as name=value; without any filtering by domain, path or secure
        // flag.
        StringBuffer sbf = new StringBuffer();
        HttpContext context = mPersistentHttpClient.getHttpContext();
        if (context != null) {
            Object object = context.getAttribute("http.cookie-store");
            if (object instanceof CookieStore) {
                CookieStore cookieStore = (CookieStore)object;
                List<Cookie> list = cookieStore.getCookies();
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        Cookie cookie = list.get(i);
                        if (cookie != null) {
                            sbf.append(cookie.getName() + "=" + cookie.getValue() + ";");
                        }
                    }
                }
            }
        }
        return sbf.toString();
    }

    /**
     * @return 返回与请求地址匹配的cookie 字符串
     */
    private String getCookieStr(String requestUrl) {
        StringBuffer sbf = new StringBuffer();
        Uri uri = Uri.parse(requestUrl == null ? "" : requestUrl);
        HttpContext context = mPersistentHttpClient.getHttpContext();
        if (context != null && !TextUtils.isEmpty(uri.getHost())) {
            Object object = context.getAttribute("http.cookie-store");
            if (object instanceof CookieStore) {
                boolean secure = "https".equalsIgnoreCase(uri.getScheme());
                // Uri.getPort returns -1 when the URL has no port, so the scheme's default port
                // (443 or 80) is used in that case.
                int port = uri.getPort() >= 0 ? uri.getPort() : (secure ? 443 : 80);
                String path = TextUtils.isEmpty(uri.getPath()) ? "/" : uri.getPath();
                CookieOrigin origin = new CookieOrigin(uri.getHost(), port, path, secure);
                CookieSpec spec = new BrowserCompatSpec();
                List<Cookie> list = ((CookieStore) object).getCookies();
                if (list != null) {
                    for (Cookie cookie : list) {
                        if (cookie != null && spec.match(cookie, origin)) {
                            sbf.append(cookie.getName() + "=" + cookie.getValue() + ";");
                        }
                    }
                }
            }
        }
        return sbf.toString();
    }

    /**
     * Splits the URL into scheme, host, optional single port and the rest. Only the host goes
     * through HttpDnsClient.getRequestHost before the parts are joined again. Null or empty input
     * returns "".
     */
    private String getRequestUrl(String requestUrl) {
        String resultUrl = "";
        if (TextUtils.isEmpty(requestUrl)) {
            return resultUrl;
        } else {
            String httpSign = "";
            String ipPort = "";
            String host = "";
            String extData = "";
            if (requestUrl.startsWith("http://")) {
                httpSign = "http://";
            } else if (requestUrl.startsWith("https://")) {
                httpSign = "https://";
            }

            if (requestUrl.length() > httpSign.length()) {
                String item = requestUrl.substring(httpSign.length());
                int index = item.indexOf("/");
                if (index >= 0) {
                    extData = item.substring(index);
                    host = item.substring(0, index);
                } else {
                    // no path after the host part
                    host = item;
                }
                String[] arr = host.split(":");
                if (arr != null && arr.length == 2) {
                    host = arr[0];
                    ipPort = arr[1];
                }
            }

            host = HttpDnsClient.getRequestHost(host);

            StringBuffer sbf = new StringBuffer();
            sbf.append(httpSign);
            sbf.append(host);
            if (!TextUtils.isEmpty(ipPort)) {
                sbf.append(":" + ipPort);
            }
            sbf.append(extData);
            resultUrl = sbf.toString();
        }
        return resultUrl;
    }

    public void clearCookie() {
        // Removes every cookie from the store that is installed on the client.
        mPersistentCookieStore.clear();
    }

    public CookieStore getCookieStore() {
        return mPersistentCookieStore;
    }

    public AsyncHttpClient getHttpClient() {
        return mPersistentHttpClient;
    }

    public void sendJsonGet(Context context, String uriStr, RequestParams requestParams, TextHttpResponseHandler requestCallback) {
        sendJsonGet(context, uriStr, requestParams, requestCallback, true);
    }

    public void sendJsonGet(Context context, String uriStr, RequestParams requestParams, TextHttpResponseHandler requestCallback, boolean dns) {
        if (dns) {
            // The cookie string must be computed before the rewrite, while uriStr still carries
            // the domain that the cookies were set for.
            String cookieStr = getCookieStr(uriStr);
            uriStr = getRequestUrl(uriStr);
            mPersistentHttpClient.addHeader("Cookie", cookieStr);
        }
        mPersistentHttpClient.get(context, uriStr, requestParams, requestCallback);
    }

    public void sendJsonPost(Context context, String uriStr, RequestParams header, RequestParams entity, TextHttpResponseHandler requestCallback) {
        sendJsonPost(context, uriStr, header, entity, requestCallback, true);
    }

    public void sendJsonPost(Context context, String uriStr, RequestParams header, RequestParams entity, TextHttpResponseHandler requestCallback, boolean dns) {
        if (dns) {
            String cookieStr = getCookieStr(uriStr);
            uriStr = getRequestUrl(uriStr);
            mPersistentHttpClient.addHeader("Cookie", cookieStr);
        }

        // The header params are encoded into the URL's query string, and entity is sent as the
        // body.
        String requestUrl = AsyncHttpClient.getUrlWithQueryString(mPersistentHttpClient.isUrlEncodingEnabled(), uriStr, header);
        mPersistentHttpClient.post(context, requestUrl, entity, requestCallback);
    }

    public void sendJsonPost(Context context, String uriStr, RequestParams entity, TextHttpResponseHandler requestCallback) {
        sendJsonPost(context, uriStr, entity, requestCallback, true);

    }

    public void sendJsonPost(Context context, String uriStr, RequestParams entity, TextHttpResponseHandler requestCallback, boolean dns) {
        if (dns) {
            String cookieStr = getCookieStr(uriStr);
            uriStr = getRequestUrl(uriStr);
            mPersistentHttpClient.addHeader("Cookie", cookieStr);
        }

        // This overload has no query params, so the possibly rewritten URL is posted as it is.
        mPersistentHttpClient.post(context, uriStr, entity, requestCallback);
    }
}
