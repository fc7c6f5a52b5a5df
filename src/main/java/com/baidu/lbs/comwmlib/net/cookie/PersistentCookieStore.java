/*
 * Keeps OkHttp cookies in memory and mirrors each change into SharedPreferences, from which the
 * constructor reads them back on the next start. Both sides use the key built by cookieKey;
 * encodeCookie turns a cookie into text and decodeCookie rebuilds it.
 */
package com.baidu.lbs.comwmlib.net.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * A CookieStore kept in SharedPreferences, so cookies outlive the process. A cookie is identified
 * by name, domain and path: a new one replaces the stored one with the same three. Expired cookies
 * are dropped when read.
 */
public class PersistentCookieStore implements CookieStore {
    private static final String COOKIE_PREFS = "CookiePrefsFile";

    private final SharedPreferences cookiePrefs;
    /**
     * Uses the same keys as the preferences file, in the order cookies were first added.
     */
    private final LinkedHashMap<String, Cookie> cookies = new LinkedHashMap<String, Cookie>();

    public PersistentCookieStore(Context context) {
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : cookiePrefs.getAll().entrySet()) {
            // Every value is a String written by add; an entry that does not decode is skipped but
            // stays in the file.
            Cookie cookie = decodeCookie((String) entry.getValue());
            if (cookie != null) {
                cookies.put(entry.getKey(), cookie);
            }
        }
    }

    private static String cookieKey(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain() + cookie.path();
    }

    public synchronized void add(Cookie cookie) {
        String key = cookieKey(cookie);
        // Only persistent cookies carry a real expiry, so a session cookie always goes on to be
        // stored.
        if (cookie.persistent() && cookie.expiresAt() < System.currentTimeMillis()) {
            // An already expired cookie is how a server deletes one.
            cookies.remove(key);
            cookiePrefs.edit().remove(key).apply();
            return;
        }
        cookies.put(key, cookie);
        // apply writes to disk in the background; the map already holds the new cookie.
        cookiePrefs.edit().putString(key, encodeCookie(cookie)).apply();
    }

    @Override
    public synchronized void add(HttpUrl uri, List<Cookie> cookieList) {
        for (Cookie cookie : cookieList) {
            add(cookie);
        }
    }

    @Override
    public synchronized List<Cookie> get(HttpUrl uri) {
        List<Cookie> result = new ArrayList<Cookie>();
        long now = System.currentTimeMillis();
        Iterator<Map.Entry<String, Cookie>> it = cookies.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Cookie> entry = it.next();
            Cookie cookie = entry.getValue();
            // Expired cookies are pruned from the map and the file as they are met; the rest are
            // returned only if Cookie.matches accepts their domain, path and scheme for this URL.
            if (cookie.expiresAt() < now) {
                it.remove();
                cookiePrefs.edit().remove(entry.getKey()).apply();
            } else if (cookie.matches(uri)) {
                result.add(cookie);
            }
        }
        return result;
    }

    @Override
    public synchronized List<Cookie> getCookies() {
        // A copy, so callers cannot change the store through it.
        return new ArrayList<Cookie>(cookies.values());
    }

    @Override
    public synchronized boolean remove(HttpUrl uri, Cookie cookie) {
        // The URL is ignored; the match is by name, domain and path alone.
        String key = cookieKey(cookie);
        if (cookies.remove(key) == null) {
            return false;
        }
        cookiePrefs.edit().remove(key).apply();
        return true;
    }

    @Override
    public synchronized boolean removeAll() {
        cookies.clear();
        // Clears the map and the whole preferences file.
        cookiePrefs.edit().clear().apply();
        return true;
    }

    /**
     * Stored as "hostOnly|domain|path|Set-Cookie header", read back by Cookie.parse.
     */
    private static String encodeCookie(Cookie cookie) {
        // E.g. "1|example.com|/|sid=x; path=/" for a host-only session cookie.
        return (cookie.hostOnly() ? "1" : "0") + "|" + cookie.domain() + "|" + cookie.path() + "|" + cookie.toString();
    }

    private static Cookie decodeCookie(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        // A limit of 4 keeps any '|' inside the header part in parts[3].
        String[] parts = value.split("\\|", 4);
        if (parts.length < 4) {
            return null;
        }
        // The domain and path form the URL that Cookie.parse checks the header against.
        HttpUrl url = HttpUrl.parse("http://" + parts[1] + parts[2]);
        if (url == null) {
            return null;
        }
        Cookie parsed = Cookie.parse(url, parts[3]);
        if (parsed == null) {
            return null;
        }
        // The cookie is rebuilt so that the stored host-only flag sets its domain, not the header.
        Cookie.Builder builder = new Cookie.Builder().name(parsed.name()).value(parsed.value()).path(parsed.path());
        if ("1".equals(parts[0])) {
            builder.hostOnlyDomain(parts[1]);
        } else {
            builder.domain(parts[1]);
        }
        // A non-persistent cookie gets no expiry and comes back as a session cookie.
        if (parsed.persistent()) {
            builder.expiresAt(parsed.expiresAt());
        }
        if (parsed.secure()) {
            builder.secure();
        }
        if (parsed.httpOnly()) {
            builder.httpOnly();
        }
        return builder.build();
    }
}
