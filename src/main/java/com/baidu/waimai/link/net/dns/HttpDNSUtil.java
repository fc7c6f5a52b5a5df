/*
 * Resolves hostnames to IPs for HTTP DNS and rewrites URLs to use them. getIPByHost returns a
 * literal IPv4 host unchanged and otherwise reads BaiduDnsManager's cached records, keeping only
 * those younger than cacheTime seconds; getIpUrl then swaps a chosen IP into the URL.
 */
package com.baidu.waimai.link.net.dns;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.lbs.comwmlib.dns.BaiduDnsManager;
import com.baidu.lbs.comwmlib.dns.IpModel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * http dns：域名到ip的解析取自 {@link BaiduDnsManager} 的缓存，超过缓存时长的结果不用
 */
public final class HttpDNSUtil {

    private static final Pattern IPV4 = Pattern.compile("([0-9]{1,3}\\.){3}([0-9]{1,3})");

    private HttpDNSUtil() {
    }

    /**
     * @param cacheTime 缓存时长，秒
     * @return 解析出的ip，没有可用结果时返回 null；host 本身是ip时原样返回
     */
    public static String[] getIPByHost(Context context, String host, long cacheTime) {
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        if (IPV4.matcher(host).matches()) {
            return new String[]{host};
        }
        List<IpModel> ipModels = BaiduDnsManager.getInstance().getIpAllByName(host);
        if (ipModels == null || ipModels.isEmpty()) {
            return null;
        }
        long now = System.currentTimeMillis();
        List<String> ips = new ArrayList<>();
        for (IpModel model : ipModels) {
            // Age is compared in milliseconds: with cacheTime 60, a record set 59000 ms ago is
            // kept and one set 61000 ms ago is dropped; null records or IPs are skipped.
            if (model != null && model.getIp() != null && now - model.getSetTime() <= cacheTime * 1000) {
                ips.add(model.getIp());
            }
        }
        // When every record is stale the result is null, not an empty array.
        return ips.isEmpty() ? null : ips.toArray(new String[0]);
    }

    /**
     * 把 url 中的域名换成 ip
     */
    public static String getIpUrl(String url, String host, String ip) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(host) || TextUtils.isEmpty(ip)) {
            return url;
        }
        int index = url.indexOf(host);
        if (index < 0) {
            return url;
        }
        return url.substring(0, index) + ip + url.substring(index + host.length());
    }
}
