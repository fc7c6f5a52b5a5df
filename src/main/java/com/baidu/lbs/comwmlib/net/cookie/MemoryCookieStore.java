/*
 * Keeps cookies in memory in one map from URL host to a mutable list. get hands out the stored
 * list itself, creating and storing an empty one on first use. add edits that same list, so a new
 * cookie replaces any stored cookie of the same name for that host. getCookies copies every host's
 * list into a fresh one, while remove and removeAll change the map in place.
 */
package com.baidu.lbs.comwmlib.net.cookie;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 *         Description: an in-memory CookieStore which supports add, get, removeAll, remove
 */
public class MemoryCookieStore implements CookieStore {

    private final HashMap<String, List<Cookie>> allCookies = new HashMap<String, List<Cookie>>();

    @Override
    public void add(HttpUrl uri, List<Cookie> cookies) {
        // This is the live list from the map, so the edits below are stored without a put.
        List<Cookie> oldCookies = get(uri);
        // drop stored cookies that share a name with an incoming one
        Iterator<Cookie> it1 = cookies.iterator();
        while (it1.hasNext()) {
            String name1 = it1.next().name();
            Iterator<Cookie> it2 = oldCookies.iterator();
            while (name1 != null && it2.hasNext()) {
                String name2 = it2.next().name();
                if (name2 != null && name1.equals(name2)) {
                    it2.remove();
                }
            }
        }
        // Incoming cookies are compared only with stored ones, so two incoming cookies with one
        // name are both kept; stored [a=1, b=2] plus incoming [a=3] gives [b=2, a=3].
        oldCookies.addAll(cookies);
    }

    @Override
    public List<Cookie> get(HttpUrl uri) {
        // Lookups use only the host, so different schemes or paths on one host share a single
        // list.
        List<Cookie> cookies = allCookies.get(uri.host());
        if (cookies == null) {
            cookies = new ArrayList<Cookie>();
            allCookies.put(uri.host(), cookies);
        }
        return cookies;
    }

    @Override
    public List<Cookie> getCookies() {
        List<Cookie> cookies = new ArrayList<Cookie>();
        for (String uri : allCookies.keySet()) {
            cookies.addAll(allCookies.get(uri));
        }
        return cookies;
    }

    @Override
    public boolean remove(HttpUrl uri, Cookie cookie) {
        List<Cookie> cookies = allCookies.get(uri.host());
        if (cookie != null && cookies != null) {
            return cookies.remove(cookie);
        } else {
            return false;
        }
    }

    @Override
    public boolean removeAll() {
        allCookies.clear();
        return true;
    }

}
