/*
 * Collects request parameters in insertion order and renders the string ones as a URL-encoded
 * query; WMOkHttpClient reads both maps to build the URL and the body.
 */
package com.baidu.lbs.comwmlib.net;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Key/value pairs of one request, kept in the order they were put, plus files to upload. A null
 * key or value is not kept.
 */
public class RequestParams {

    /**
     * Putting a key again replaces its value but keeps its first position, as LinkedHashMap does.
     */
    private final LinkedHashMap<String, String> urlParams = new LinkedHashMap<String, String>();

    private final LinkedHashMap<String, File> fileParams = new LinkedHashMap<String, File>();

    public RequestParams() {
    }

    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParams.put(key, value);
        }
    }

    public void put(String key, File file) {
        if (key != null && file != null) {
            fileParams.put(key, file);
        }
    }

    /**
     * A key is dropped from both maps, whichever kind it held.
     */
    public void remove(String key) {
        urlParams.remove(key);
        fileParams.remove(key);
    }

    /**
     * The live map, not a copy: changes made through it change these params.
     */
    public Map<String, String> getUrlParams() {
        return urlParams;
    }

    public Map<String, File> getFileParams() {
        return fileParams;
    }

    public boolean hasFiles() {
        return !fileParams.isEmpty();
    }

    /**
     * "k1=v1&k2=v2", each key and value URL-encoded as UTF-8.
     */
    public String getParamString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : urlParams.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // E.g. a="1 2" then b="&" gives "a=1+2&b=%26".
            sb.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            // Every Java platform supports UTF-8, so the fallback is not reached in practice.
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    @Override
    public String toString() {
        return getParamString();
    }
}
