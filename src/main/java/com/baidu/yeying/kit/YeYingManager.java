/*
 * Process-wide configuration for launching YeYingActivity. A caller gets the single instance from
 * sharedYYSDK and calls one of the init methods, which sets runMode. It may also call setUserInfo
 * and configTitleBar, then calls show. show builds the page URL and base URL for the chosen mode,
 * sets the BDUSS cookie for the configured domain, and starts the activity with those values as
 * extras.
 */
package com.baidu.yeying.kit;

import android.app.Activity;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

public class YeYingManager {
    /**
     * Created lazily inside the synchronized sharedYYSDK; getUrl reads it without creating it and
     * returns null until then.
     */
    private static YeYingManager instance = null;

    /**
     * Prefixes that show appends the token to and passes on as baseUrl for the bridge's
     * back-navigation check.
     */
    public static String YY_URL_ONLINE = "https://support.example/sdk/";// 线上环境url
    public static String YY_URL_BETA = "https://support-beta.example/sdk/";// 测试环境url

    private String bduss;
    private String domain;
    private String params;
    /**
     * Stays null until an init method runs; show does nothing while it is null.
     */
    private String runMode = null;
    private String token;
    private String url;
    private String barBackgroundColor;
    private String barTitle;
    private int barBackBtnDrawable;

    /**
     * Reported to the page by YeYingJsBridge.naEntryInfo.
     */
    public final static String SDK_VERSION = "2.0.0";

    private YeYingManager() {
    }

    public static String getUrl(){
        if(instance != null){
            return instance.url;
        }
        
        return null;
    }
    
    public static synchronized YeYingManager sharedYYSDK() {
        if (null == instance) {
            instance = new YeYingManager();
        }

        return instance;
    }

    public void configTitleBar(String backgroundColor, String title, int backBtnDrawable){
        this.barBackgroundColor = backgroundColor;
        this.barTitle = title;
        this.barBackBtnDrawable = backBtnDrawable;
    }

    /**
     * Multi-product mode uses url verbatim as the page and a fixed cookie domain.
     */
    public void initWithProductUrl(String url) {
        this.url = url;
        this.domain = ".support.example";
        this.runMode = "YYMultiProduct";
    }

    /**
     * params is not cleared here, so a value set by an earlier initWithTokenAndParam still
     * applies.
     */
    public void initWithToken(String token, String domain) {
        this.token = token;
        this.domain = domain;
        this.runMode = "YYSingelProduct";
    }

    public void initWithTokenAndParam(String token, String domain, String param) {
        this.token = token;
        this.domain = domain;
        this.params = param;
        this.runMode = "YYSingelProduct";
    }

    public void setUserInfo(String bduss) {
        this.bduss = bduss;
    }

    /**
     * env "debug" selects the beta prefix, and any other value, including null, selects the online
     * prefix. For example, token "t1", params "a=1" and env "debug" give pageUrl
     * YY_URL_BETA+"t1?a=1" and baseUrl YY_URL_BETA.
     */
    public void show(Activity activity, String env) {
        if (null == runMode) {
            return;
        }

        Intent intent = new Intent(activity, YeYingActivity.class);

        boolean debug = false;
        String baseUrl = "";
        String pageUrl = "";

        if ("YYSingelProduct".equals(runMode)) {
            if("debug".equals(env)){
                debug = true;
            }

            if (debug) {
                pageUrl = YY_URL_BETA + token;
            } else {
                pageUrl = YY_URL_ONLINE + token;
            }

            if(debug){
                baseUrl = YY_URL_BETA;
            } else {
                baseUrl = YY_URL_ONLINE;
            }

            // add params
            if (params != null && params.trim().length() > 0) {
                pageUrl = String.format("%s?%s", pageUrl, params);
            }
        } else if ("YYMultiProduct".equals(runMode)) {
            pageUrl = url;
            if("debug".equals(env)){
                debug = true;
            }

            if(debug){
                baseUrl = YY_URL_BETA;
            } else {
                baseUrl = YY_URL_ONLINE;
            }
        }

        intent.putExtra("baseUrl", baseUrl);

        // CookieSyncManager is created first, because older platform versions need it before
        // CookieManager is used.
        CookieSyncManager.createInstance(activity);
        CookieManager cookieManager = CookieManager.getInstance();
        String cookieStr = "";
        // With no bduss, an empty BDUSS value is written, which replaces any earlier BDUSS cookie
        // for that domain.
        if (null != bduss) {
            cookieStr = "BDUSS=" + bduss + ";" + "domain=" + domain
                    + "; HttpOnly";
        } else {
            cookieStr = "BDUSS=;";
        }

        cookieManager.setCookie(domain, cookieStr);

        // These extra names must match the ones YeYingActivity.onCreate reads.
        intent.putExtra("url", pageUrl);
        intent.putExtra("barBC", barBackgroundColor);
        intent.putExtra("barTitle", barTitle);
        intent.putExtra("barBBD", barBackBtnDrawable);
        activity.startActivity(intent);
    }
}
