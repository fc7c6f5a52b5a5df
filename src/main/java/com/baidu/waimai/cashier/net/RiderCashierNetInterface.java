/*
 * Sends the cashier's HTTP requests through one shared OkHttp-based client with a persistent
 * cookie store. Before each request, setCookie replaces all stored cookies with a single WMUSS
 * cookie taken from RiderCashierManager. Each public request method builds its form params,
 * chooses the test or production base URL from the manager's test mode, and hands the parsed
 * response to the given JsonDataCallback. The first getInstance call needs
 * RiderCashierManager.init to have stored the Application.
 */
package com.baidu.waimai.cashier.net;

import android.util.Log;

import com.baidu.lbs.comwmlib.net.WMOkHttpClient;
import com.baidu.lbs.comwmlib.net.callback.JsonDataCallback;
import com.baidu.lbs.comwmlib.net.cookie.CookieJarImpl;
import com.baidu.lbs.comwmlib.net.cookie.OkCookieManager;
import com.baidu.lbs.comwmlib.net.cookie.PersistentCookieStore;
import com.baidu.waimai.cashier.manager.RiderCashierManager;
import com.baidu.waimai.cashier.util.Util;

import java.net.CookiePolicy;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;

import okhttp3.Cookie;
import okhttp3.OkHttpClient;

public class RiderCashierNetInterface {

    private static final String TAG = "CashierNetInterface";
    private static final String PARAM_WMUSS = "WMUSS";

    /**
     * Base URLs, joined with the PATH_* constants; setTestSeverUrl replaces the test one at
     * runtime.
     */
    public static String SERVER_URL = "https://waimai.baidu.com";
    public static String SERVER_TEST_URL = "http://10.19.144.45:8009";
    private static String PATH_CASHIER = "/pay/waimaipay/cashier";
    private static String PATH_GOTOPAY = "/pay/waimaipay/gotopay";
    private static String PATH_CLIENT_CALLBACK = "/pay/api/clientcallback";

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static RiderCashierNetInterface instance;

    private PersistentCookieStore mCookieStore = null;
    private CookieJarImpl mCookieJarImpl = null;
    private WMOkHttpClient mOkHttpClient = null;

    /**
     * The cookie store and the client both use the Application from RiderCashierManager; the
     * cookie policy accepts all cookies.
     */
    private RiderCashierNetInterface() {
        mCookieStore = new PersistentCookieStore(RiderCashierManager.getApplication());
        mCookieJarImpl = new CookieJarImpl(new OkCookieManager(mCookieStore, CookiePolicy.ACCEPT_ALL));
        initHttpsClient();
    }

    public static RiderCashierNetInterface getInstance() {
        if (instance == null) {
            instance = new RiderCashierNetInterface();
        }
        return instance;
    }

    /**
     * Builds an SSLContext with default key managers and a new SecureRandom, and gives its socket
     * factory to the client together with the cookie jar.
     */
    private void initHttpsClient() {
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("SSL");
            // null trust managers: use the platform's default certificate validation
            sslContext.init(null, null, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e1) {
            e1.printStackTrace();
        }

        mOkHttpClient = new WMOkHttpClient(RiderCashierManager.getApplication(), new OkHttpClient.Builder()
                .cookieJar(mCookieJarImpl)
                .sslSocketFactory(sslContext.getSocketFactory()));
    }

    /**
     * Clears every stored cookie first, so no cookie from an earlier session is sent. It then adds
     * WMUSS for domain baidu.com and path "/" only when the manager holds a non-empty value.
     */
    private void setCookie() {
        mCookieStore.removeAll();
        Cookie.Builder builder = new Cookie.Builder();
        if (!Util.isEmpty(RiderCashierManager.getInstance().getWMUSS())) {
            Cookie cookie = builder.domain("baidu.com")
                    .path("/")
                    .name(PARAM_WMUSS)
                    .value(RiderCashierManager.getInstance().getWMUSS())
                    .build();
            mCookieStore.add(cookie);
        }
    }

    /**
     * Refreshes the cookie before each send, so the current WMUSS always goes with the request;
     * header params are passed through as given.
     */
    private void sendJsonRequest(String url, MyRequestParams params, MyRequestParams headerParams, final JsonDataCallback responseCallback,
                                 boolean debug) {
        setCookie();
        Log.i(TAG, "Cashier sendJsonRequest URL:" + url);
        mOkHttpClient.sendRequest(url, headerParams, params, responseCallback, url, false);
    }

    /**
     * Exceptions from cancelling are printed and not rethrown.
     */
    public void cancelAllRequests() {
        try {
            if (mOkHttpClient != null) {
                mOkHttpClient.cancelAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a payment outcome to the client-callback path; the code argument is sent as
     * pay_desc.
     */
    public void doClientCallback(String payParams, String payStatus, String payCode, String code, String payPlat,
                                 final JsonDataCallback responseCallback) {
        MyRequestParams params = new MyRequestParams();
        params.put("pay_plat", payPlat);
        params.put("pay_status", payStatus);
        params.put("pay_code", payCode);
        params.put("pay_params", payParams);
        params.put("pay_desc", code);
        if (RiderCashierManager.getInstance().isTestMode()) {
            sendJsonRequest(SERVER_TEST_URL + PATH_CLIENT_CALLBACK, params, new MyRequestParams(), responseCallback, false);
        } else {
            sendJsonRequest(SERVER_URL + PATH_CLIENT_CALLBACK, params, new MyRequestParams(), responseCallback, false);
        }
    }

    /**
     * localPlat is a comma list of platform codes such as "1,3,4" from getLocalPayPlats, sent as
     * local_pay_plats.
     */
    public void getCashierParams(String payParams, String localPlat, final JsonDataCallback responseCallback) {
        MyRequestParams params = new MyRequestParams();
        params.put("params", payParams);
        params.put("local_pay_plats", localPlat);
        if (RiderCashierManager.getInstance().isTestMode()) {
            sendJsonRequest(SERVER_TEST_URL + PATH_CASHIER, params, new MyRequestParams(), responseCallback, false);
        } else {
            sendJsonRequest(SERVER_URL + PATH_CASHIER, params, new MyRequestParams(), responseCallback, false);
        }
    }

    /**
     * The chosen platform code is sent as pay_supplier together with the original pay params.
     */
    public void getGoToPayParams(String payParams, String payPlat, final JsonDataCallback responseCallback) {
        MyRequestParams params = new MyRequestParams();
        params.put("params", payParams);
        params.put("pay_supplier", payPlat);
        if (RiderCashierManager.getInstance().isTestMode()) {
            sendJsonRequest(SERVER_TEST_URL + PATH_GOTOPAY, params, new MyRequestParams(), responseCallback, false);
        } else {
            sendJsonRequest(SERVER_URL + PATH_GOTOPAY, params, new MyRequestParams(), responseCallback, false);
        }
    }
}
