/*
 * OkHttp interceptor that rewrites each request to target an IP from HttpDNSUtil.getIPByHost. It
 * uses the cache time given at construction. Requests whose host yields no IP proceed unchanged.
 */
package com.baidu.waimai.link.net.dns;

import android.content.Context;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Interceptor.Chain;
import okhttp3.Request;
import okhttp3.Response;

public class HttpDNSInterceptor implements Interceptor {
    private Context context;
    private long mCacheTime = 60; // 域名缓存时长

    public HttpDNSInterceptor(Context context, long cacheTime) {
        this.context = context;
        mCacheTime = cacheTime;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl requrl = request.url();
        String requestURL = requrl.toString();
        String host = requrl.host();

        String[] ips = HttpDNSUtil.getIPByHost(context, host, mCacheTime);
        String ip = null;
        // Only the first returned address is used. A null or empty array leaves ip null.
        if (ips != null && ips.length > 0) {
            ip = ips[0];
        }

        Request.Builder newBuilder = request.newBuilder();
        if (ip != null) {
            String url = HttpDNSUtil.getIpUrl(requestURL, host, ip);
            newBuilder.url(url);
            // The original host name is sent in the Host header, since the URL now carries the IP.
            newBuilder.header("host", host);
        }
        return chain.proceed(newBuilder.build());
    }
}
