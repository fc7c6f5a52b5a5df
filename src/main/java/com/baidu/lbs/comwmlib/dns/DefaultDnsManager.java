/*
 * Caches system DNS answers per host for an hour; a miss or a stale entry starts a background
 * lookup, and the caller gets whatever was cached, possibly null, without waiting.
 */
package com.baidu.lbs.comwmlib.dns;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 系统 DNS 的解析结果缓存：与 BaiduDnsManager 相同的用法，未命中或过期时在后台线程重新解析，
 * 本次返回已有的结果（可能为 null）。
 */
public class DefaultDnsManager {

    private static DefaultDnsManager mInstance = null;
    private final ConcurrentHashMap<String, List<IpModel>> mHostIpMap = new ConcurrentHashMap<String, List<IpModel>>();
    /**
     * One hour in milliseconds: 60 × 60 × 1000 = 3,600,000.
     */
    private final long TIME_OUT = 60 * 60 * 1000;

    private DefaultDnsManager() {
    }

    public static synchronized DefaultDnsManager getInstance() {
        if (mInstance == null) {
            mInstance = new DefaultDnsManager();
        }
        return mInstance;
    }

    private boolean isIpModelExpired(IpModel model) {
        // Age is measured from the first entry only; every entry of a list gets its time in the
        // same loop.
        return model == null || System.currentTimeMillis() - model.getSetTime() > TIME_OUT;
    }

    private void updateHostIp(final String host) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InetAddress[] addresses = InetAddress.getAllByName(host);
                    List<IpModel> ips = new ArrayList<IpModel>();
                    for (InetAddress address : addresses) {
                        ips.add(new IpModel(address.getHostAddress(), System.currentTimeMillis()));
                    }
                    // A failed or empty lookup leaves the previous list in place, so the old
                    // answers keep being returned.
                    if (!ips.isEmpty()) {
                        mHostIpMap.put(host, ips);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "DefaultDns").start();
    }

    public List<IpModel> getIpAllByName(String host) {
        List<IpModel> ipList = mHostIpMap.get(host);
        if (ipList == null || ipList.isEmpty() || isIpModelExpired(ipList.get(0))) {
            updateHostIp(host);
        }
        // Returns before the lookup ends: the first call for a host gives null, and a later one
        // gets the new list.
        return ipList;
    }

    public IpModel getIpByName(String host) {
        List<IpModel> ipList = getIpAllByName(host);
        return ipList != null && !ipList.isEmpty() ? ipList.get(0) : null;
    }
}
