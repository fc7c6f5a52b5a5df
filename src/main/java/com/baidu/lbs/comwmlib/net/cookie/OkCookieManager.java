package com.baidu.lbs.comwmlib.net.cookie;

import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Like java.net.CookieManager for OkHttp cookies: a cookie the server sends is kept in the store
 * only if the policy accepts it, and a request gets the stored cookies that match its URL.
 */
public class OkCookieManager {
    private final CookieStore cookieStore;
    private final CookiePolicy policy;

    public OkCookieManager(CookieStore store, CookiePolicy cookiePolicy) {
        this.cookieStore = store != null ? store : new MemoryCookieStore();
        this.policy = cookiePolicy != null ? cookiePolicy : CookiePolicy.ACCEPT_ORIGINAL_SERVER;
    }

    public CookieStore getCookieStore() {
        return cookieStore;
    }

    public void put(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> accepted = new ArrayList<Cookie>();
        for (Cookie cookie : cookies) {
            HttpCookie httpCookie = new HttpCookie(cookie.name(), cookie.value());
            httpCookie.setDomain(cookie.domain());
            httpCookie.setPath(cookie.path());
            httpCookie.setVersion(0);
            if (policy.shouldAccept(URI.create(url.toString()), httpCookie)) {
                accepted.add(cookie);
            }
        }
        if (!accepted.isEmpty()) {
            cookieStore.add(url, accepted);
        }
    }

    public List<Cookie> get(HttpUrl url) {
        List<Cookie> cookies = cookieStore.get(url);
        return cookies != null ? cookies : new ArrayList<Cookie>();
    }
}
