package com.baidu.lbs.comwmlib.net.cookie;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * A CookieStore which supports to add, get and remove cookies.
 */
public interface CookieStore {

    public void add(HttpUrl uri, List<Cookie> cookies);

    public List<Cookie> get(HttpUrl uri);

    public List<Cookie> getCookies();

    public boolean remove(HttpUrl uri, Cookie cookie);

    public boolean removeAll();

}
