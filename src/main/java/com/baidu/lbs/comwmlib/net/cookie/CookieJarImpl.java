/*
 * Connects an OkHttpClient's cookie handling to an OkCookieManager: cookies from responses go to
 * it, and requests take theirs from it.
 */
package com.baidu.lbs.comwmlib.net.cookie;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Hands OkHttp's cookies to the OkCookieManager and back.
 */
public class CookieJarImpl implements CookieJar {
    private final OkCookieManager cookieManager;

    public CookieJarImpl(OkCookieManager cookieManager) {
        // Fails at construction rather than at the first request.
        if (cookieManager == null) {
            throw new IllegalArgumentException("cookieManager can not be null.");
        }
        this.cookieManager = cookieManager;
    }

    /**
     * Both methods lock the jar, so a save and a load never run at the same time.
     */
    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cookieManager.put(url, cookies);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        return cookieManager.get(url);
    }
}
